package com.ralvelor.nfclib.desfire;

/** Base of the DESFire EV3 file classes, which hold the settings of each file kind. */
public class DESFireEV3File {
}
