/*
 * Holds one CardModules object, built in the constructor and returned by c(). A static character
 * table g and long key h are filled by b() when the class loads. a() derives strings from a slice
 * of that table, and the constructor uses it to set c. Static counters i and j are advanced modulo
 * 128 both at class load and on each c() call.
 */
package com.ralvelor.nfclib;

import java.nio.ByteBuffer;

import decoding.DecodeLock;

public class k_2 {
    /**
     * Reads 2,094 chars from the bytes, taking each big-endian pair as one UTF-16 char, and sets
     * key h; a() reads both, so this must run before any a() call.
     */
    static void b() {
        try {
            char[] chars = new char[2_094];
            ByteBuffer
                    .wrap(
                                "".getBytes(
                                "ISO-8859-1")).asCharBuffer().get(
                                                                  chars,
                                                                  0,
                                                                  2_094);
            k_2.g = chars;
            k_2.h = 7_350_021_142_814_371_485L;
        } catch (final Throwable undeclared$) {
            // The generic cast lets any caught Throwable, checked ones included, leave b() without
            // being declared.
            throw rethrow(undeclared$);
        }
    }

    // Builds a string from a slice of the character table, masked per position
    private static String a(
                                 final int length,
                                 final int offset,
                                 final char mask) {
        // The loop counter is the shared static DecodeLock.index, so callers must hold this lock
        // or concurrent calls would overwrite each other's index.
        synchronized (DecodeLock.lock) {
            final char[] chars = new char[length];
            DecodeLock.index = 0;
            for (; DecodeLock.index < length; DecodeLock.index++)
            {
                // XOR binds looser than multiply: each char is g[offset+i] ^ (i*h) ^ mask, cut to
                // its low 16 bits; at i = 0 the key term is zero, so the first char is g[offset] ^
                // mask.
                chars[DecodeLock.index]
                        = (char) (k_2.g[offset + DecodeLock.index] ^ DecodeLock.index
                                                                                  * k_2.h ^ mask);
            }
            return new String(chars);
        }
    }

    private CardModules a;

    private String b;

    private String c;

    private static char[] g;
    private static long h;

    private static int j = 0x1;

    private static int i;
    private static int d;
    private static boolean e;

    private static final java.util.prefs.Preferences f;

    public k_2() {
        this.a = null;
        this.b = "";
        android.os.Process.myTid();
        android.text.TextUtils.indexOf(
                                       "",
                                       '0',
                                       0);
        android.text.TextUtils.indexOf(
                                       "",
                                       '0',
                                       0,
                                       0);
        // The length is 70 minus the jump-tap timeout shifted right by 16, so 70 for any timeout
        // below 65,536.
        final int param0 = 70 - ((android.view.ViewConfiguration
                .getJumpTapTimeout()) >> 16);
        final int param1 = 109 - (android.text.TextUtils
                .getOffsetBefore("", 0));
        final long threadTime = android.os.SystemClock.currentThreadTimeMillis();
        // Subtracts the sign of the thread time: the mask is 43,646 when the time is positive and
        // 43,647 when it is zero.
        final int param2 = 43_647 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        this.c = k_2.a(
                                       param0,
                                       param1,
                                       (char) param2)
                .intern();
        android.text.TextUtils.lastIndexOf(
                                           "",
                                           '0');
        android.view.View.MeasureSpec.getMode(0);
        android.graphics.Color.red(0);
        android.view.ViewConfiguration
                .getZoomControlsTimeout();
        android.os.Process.getElapsedCpuTime();
        android.text.TextUtils.lastIndexOf(
                                           "",
                                           '0');
        android.text.TextUtils.lastIndexOf(
                                           "",
                                           '0',
                                           0,
                                           0);
        android.graphics.Color.red(0);
        android.widget.ExpandableListView.getPackedPositionType(0L);
        this.a = new CardModules();
    }

    public CardModules c() {
        // Keeps i and j in 0..127; with j = 1, i becomes 22 and j becomes 95.
        final int next = k_2.i = (k_2.j + 21) % 128;
        final CardModules result = this.a;
        k_2.j = (next + 73) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable x) throws T {
        throw (T) x;
    }

    static {
        // Runs first so that g and h are set before any later use.
        k_2.b();
        android.view.ViewConfiguration.getLongPressTimeout();
        android.os.Process.getGidForName(
                                         "");
        android.view.MotionEvent.axisFromString(
                                                "");
        k_2.d = 344;
        k_2.e = false;
        f = java.util.prefs.Preferences.userRoot();
        // i still holds its default 0 here, so next is 75, j becomes 75, and the odd value skips
        // the branch.
        final int next = k_2.i + 75;
        k_2.j = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
