package com.ralvelor.nfclib.desfire;

/** A MIFARE DESFire EV2 card; the commands the app uses are those of EV1. */
public interface IDESFireEV2 extends IDESFireEV1 {
}
