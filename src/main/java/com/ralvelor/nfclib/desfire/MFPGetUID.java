package com.ralvelor.nfclib.desfire;

import support.MealListState;

import com.ralvelor.nfclib.CardSession;

class MFPGetUID {
	private final CardSession session;
	
	public MFPGetUID(final CardSession session){
		this.session = session;
	}
	public MealListState getReader(){
		return session.getReaderModule().getReader();
	}
	public byte[] getUID(){
		byte[] uid = null;
		
		final MealListState reader = getReader();
		if (null != reader) {
			if (null != reader.getTagInfo()) {
				uid = reader.getTagInfo().uid;
			}
		}
		return uid;
	}
}
