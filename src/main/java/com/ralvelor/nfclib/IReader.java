package com.ralvelor.nfclib;

/** The reader side of a card connection: opened before card commands and closed after them. */
public interface IReader {
    void connect();

    void close();

    boolean isConnected();

    TagInfo getTagInfo();

    /** What the tag told when it was found. */
    final class TagInfo {
        public final byte[] uid;

        public TagInfo(byte[] uid) {
            this.uid = uid;
        }
    }
}
