package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

class NTAG424DNAHelper {
	private static final String TAG = "";
	private final int MAX_READ_LENGTH_WITH_AUTH = 239;
	private final int MAX_READ_LENGTH_WITHOUT_AUTH = 247;


	NTAG424DNAHelper(CardSession session) {
	}

	public byte[] readDataHelper(int fileNo, int length, int offset, MFPDESFireFile.FileSettings commMode) {
		boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
		byte[] toReturn = null;

		if (authenticated && ((length > MAX_READ_LENGTH_WITH_AUTH)||length==0)) {
			//Limiting the length to 239 bytes in the first read; the second read takes the rest,
			//or 16 bytes when no length was given.
			int bytesReadLength = MAX_READ_LENGTH_WITH_AUTH;
			int currentOffset = offset;
			int readCount = 0;

			while (readCount < 2) {
				byte[] result = null;
				result = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte)fileNo,
						currentOffset,
						bytesReadLength,commMode));

				toReturn = CardSession.getCodec().concat(toReturn, result);
				bytesReadLength = length != 0 ? length - MAX_READ_LENGTH_WITH_AUTH : 16;
				readCount++;
				currentOffset = offset + MAX_READ_LENGTH_WITH_AUTH;
			}
		} else if (!authenticated && ((length > MAX_READ_LENGTH_WITHOUT_AUTH)|| length==0)) {
			//Limiting the length to 247 bytes in the first read; the second read takes the rest,
			//or 8 bytes when no length was given.
			int bytesReadLength = MAX_READ_LENGTH_WITHOUT_AUTH;
			int currentOffset = offset;
			int readCount = 0;

			while (readCount < 2) {
				byte[] result = null;
				result = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte)fileNo,
						currentOffset,
						bytesReadLength,commMode));

				toReturn = CardSession.getCodec().concat(toReturn, result);
				bytesReadLength = length != 0 ? length - MAX_READ_LENGTH_WITHOUT_AUTH : 8;
				readCount++;
				currentOffset = offset + MAX_READ_LENGTH_WITHOUT_AUTH;
			}
		} else {
			toReturn = (byte[])MIFAREPrimeCommandController.INS.executeCommand(
					new MFPReadDataCommand((byte)fileNo,
							offset,
							length,commMode));
		}

		return toReturn;
	}

	public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNo, int length, int offset, MFPCard.CommunicationMode overridingCommMode, byte read, byte write, int overridenKeyNo) {
		boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
		byte[] toReturn = null;

		if (authenticated && ((length > MAX_READ_LENGTH_WITH_AUTH)||length==0)) {
			//Limiting the length to 239 bytes in the first read; the second read takes the rest,
			//or 16 bytes when no length was given.
			int bytesReadLength = MAX_READ_LENGTH_WITH_AUTH;
			int currentOffset = offset;
			int readCount = 0;

			while (readCount < 2) {
				byte[] result = null;
				result = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte)fileNo,
						currentOffset,
						bytesReadLength, overridingCommMode, read, write, overridenKeyNo));

				toReturn = CardSession.getCodec().concat(toReturn, result);
				bytesReadLength = length != 0 ? length - MAX_READ_LENGTH_WITH_AUTH : 16;
				readCount++;
				currentOffset = offset + MAX_READ_LENGTH_WITH_AUTH;
			}
		} else if (!authenticated && ((length > MAX_READ_LENGTH_WITHOUT_AUTH)|| length==0)) {
			//Limiting the length to 247 bytes in the first read; the second read takes the rest,
			//or 8 bytes when no length was given.
			int bytesReadLength = MAX_READ_LENGTH_WITHOUT_AUTH;
			int currentOffset = offset;
			int readCount = 0;

			while (readCount < 2) {
				byte[] result = null;
				result = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte)fileNo,
						currentOffset,
						bytesReadLength, overridingCommMode, read, write, overridenKeyNo));

				toReturn = CardSession.getCodec().concat(toReturn, result);
				bytesReadLength = length != 0 ? length - MAX_READ_LENGTH_WITHOUT_AUTH : 8;
				readCount++;
				currentOffset = offset + MAX_READ_LENGTH_WITHOUT_AUTH;
			}
		} else {
			toReturn = (byte[])MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte)fileNo,offset,length,
					overridingCommMode, read, write, overridenKeyNo));
		}

		return toReturn;
	}
}
