/*
 * Reads the UID of the tag currently seen by the session's reader, returning null when there is no
 * reader or no tag info.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.IReader;

import com.ralvelor.nfclib.CardSession;

class MFPGetUID {
	private final CardSession session;
	
	public MFPGetUID(final CardSession session){
		this.session = session;
	}
	public IReader getReader(){
		return session.getReaderModule().getReader();
	}
	public byte[] getUID(){
		byte[] uid = null;
		
		final IReader reader = getReader();
		if (null != reader) {
			if (null != reader.getTagInfo()) {
				uid = reader.getTagInfo().uid;
			}
		}
		return uid;
	}
}
