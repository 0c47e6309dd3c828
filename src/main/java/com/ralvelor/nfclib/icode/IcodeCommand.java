package com.ralvelor.nfclib.icode;

/** An ICODE (ISO 15693) command. */
interface IcodeCommand {
    byte[] transceive(byte command);
}
