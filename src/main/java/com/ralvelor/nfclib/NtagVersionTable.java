/*
 * Holds the reference arrays that UltralightDetectionStep compares with an eight-byte GET_VERSION
 * answer whose first byte is 0 and whose byte 2 is 4. Each field leads to one DetectionResult
 * there. Most are matched as whole arrays.
 */
package com.ralvelor.nfclib;

/**
 * GET_VERSION answers of the NTAG kinds that UltralightDetectionStep tells apart; like its sibling
 * tables in app.keys, empty.
 */
final class NtagVersionTable {
    static final byte[] a = new byte[]{
    };

    static final byte[] b = new byte[]{
    };

    static final byte[] c = new byte[]{
    };

    static final byte[] d = new byte[]{
    };

    static final byte[] e = new byte[]{
    };
    static final byte[] f = new byte[]{
    };

    /**
     * Both g and h lead to Q, and likewise i and j both lead to R.
     */
    static final byte[] g = new byte[]{
    };

    static final byte[] h = new byte[]{
    };

    static final byte[] i = new byte[]{
    };

    static final byte[] j = new byte[]{
    };

    static final byte[] k = new byte[]{
    };

    static final byte[] l = new byte[]{
    };

    static final byte[] m = new byte[]{
    };

    /**
     * The arrays n, o, p and q are compared without their last byte, and all four lead to K.
     */
    static final byte[] n = new byte[]{
    };

    static final byte[] o = new byte[]{
    };

    static final byte[] p = new byte[]{
    };

    static final byte[] q = new byte[]{
    };

    static final byte[] r = new byte[]{
    };

    static final byte[] s = new byte[]{
    };

    static final byte[] t = new byte[]{
    };

    static final byte[] u = new byte[]{
    };

    static final byte[] v = new byte[]{
    };
}
