package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardDetails;
import com.ralvelor.nfclib.IReader;

/** A MIFARE DESFire EV1 card and its native commands. */
public interface IDESFireEV1 {
    /** How commands are framed: native DESFire frames, or wrapped in ISO 7816-4 APDUs. */
    enum CommandSet { Native, ISO }

    enum CommunicationType { Plain, MACed, Enciphered }

    IReader getReader();

    CardDetails getCardDetails();

    void setCommandSet(CommandSet commandSet);

    /** GetVersion (0x60): hardware, software and production data, at least 28 bytes. */
    byte[] getVersion();

    /** SelectApplication (0x5A) of a 3-byte application id. */
    void selectApplication(int applicationId);

    /** GetFileIDs (0x6F) of the selected application. */
    byte[] getFileIDs();

    /** ReadData (0xBD) of a data file; length 0 reads the whole file. */
    byte[] readData(int fileNumber, int offset, int length);

    /** GetValue (0x6C) of a value file. */
    int getValue(int fileNumber);
}
