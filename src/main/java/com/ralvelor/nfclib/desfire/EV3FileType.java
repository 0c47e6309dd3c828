package com.ralvelor.nfclib.desfire;

/** The kinds of DESFire EV3 files. */
public enum EV3FileType {
    DataStandard, DataBackup, Value, RecordLinear, RecordCyclic, TransactionMac
}
