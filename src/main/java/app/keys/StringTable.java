/*
 * Holds two static byte arrays behind getters, plus a char table and seed that initTables2 fills
 * during class setup. cursor is set to 1 first and never reassigned afterwards, so each getter's
 * parity test always sees the same sum and only overwrites index.
 */
package app.keys;

import contracts.KeyHolder;
import contracts.KeySource;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;

public abstract class StringTable extends LookupTable implements KeyHolder, KeySource {
    private static final byte[] bytesA;
    private static final byte[] bytesB;
    private static int index;
    private static int cursor;

    static {
        cursor = 1;
        initTables2();
        ViewConfiguration.getScrollBarFadeDuration();
        KeyEvent.getMaxKeyCode();
        Color.rgb(0, 0, 0);
        MotionEvent.axisFromString("");
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", '0', 0);
        byte[] data1 = new byte[]{};
        byte[] data2 = new byte[]{};
        bytesA = data1;
        bytesB = data2;
        index = (cursor + 5) % 128;
    }

    private static char[] chars2;
    private static long seed2;

    static void initTables2() {
        try {
            char[] chars = new char[1183];
            // The string's ISO-8859-1 bytes are read in big-endian pairs as chars to fill all 1183
            // slots.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, chars.length);
            chars2 = chars;
            seed2 = -7892636579141612326L;
        } catch (Throwable t) {
            // Any failure, including the checked encoding exception, leaves through rethrow
            // unchanged.
            throw rethrow(t);
        }
    }

    public static byte[] getBytesA() {
        // With cursor at 1 the sum is 102, which is even, so the array is returned.
        index = (cursor + 101) % 128;
        if ((cursor + 101) % 2 != 0) {
            byte[] result = StringTable.bytesA;
            int i = 73 / 0;
            return result;
        } else {
            return StringTable.bytesA;
        }
    }

    public static byte[] getBytesB() {
        index = (cursor + 49) % 128;
        if ((cursor + 49) % 2 != 0) {
            throw null;
        } else {
            return bytesB;
        }
    }

    // Throws any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is; the return
        // type lets callers write throw rethrow(t).
        throw (T) t;
    }
}
