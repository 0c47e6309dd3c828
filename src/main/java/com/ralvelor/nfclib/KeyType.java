package com.ralvelor.nfclib;

/** Key types of DESFire application keys. */
public enum KeyType {
    TWO_KEY_THREEDES,
    THREE_KEY_THREEDES,
    AES128
}
