/*
 * Turns record file settings into the bytes a create-file command body takes, by adding the record
 * size and record count after the shared EV3 settings.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardSession;

/** DESFire file settings of the kinds shared by all generations. */
public class DESFireFile {
    public static class RecordFileSettings extends EV3FileSettings {
        final int recordSize;
        final int maxNumberOfRecords;

        public RecordFileSettings(EV3FileType fileType, IDESFireEV1.CommunicationType commType, byte readWrite,
                byte change, byte read, byte write, int recordSize, int maxNumberOfRecords) {
            super(fileType, commType, readWrite, change, read, write);
            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
        }

        /**
         * Nine bytes: the three from EV3FileSettings, then the record size and the maximum record
         * count as three bytes each through the session codec.
         */
        public static byte[] toByteArray(RecordFileSettings settings) {
            return CardSession.getCodec().concat(EV3FileSettings.toByteArray(settings),
                    CardSession.getCodec().intToBytes(settings.recordSize, 3),
                    CardSession.getCodec().intToBytes(settings.maxNumberOfRecords, 3));
        }
    }
}
