/*
 * Hands out four static byte arrays through getters while stepping two shared counters, index and
 * cursor, by a constant modulo 128 on each call. Each getter tests the parity of a stepped value
 * and returns normally on only one parity, so outcomes depend on earlier calls into the class.
 * Setup runs initTables3 before assigning the arrays.
 */
package app.keys;

import contracts.KeyHolder;
import contracts.KeySource;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ByteTable extends LookupTable implements KeyHolder, KeySource {
    private static final byte[] bytesA;
    private static final byte[] bytesB;
    private static final byte[] bytesC;
    private static final byte[] bytesD;
    private static int index;
    private static int cursor = 1;

    static {
        initTables3();
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.indexOf("", "", 0);
        View.resolveSize(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        byte[] data1 = new byte[]{};
        byte[] data2 = new byte[]{};
        byte[] data3 = new byte[]{};
        byte[] data4 = new byte[]{};
        bytesA = data1;
        bytesB = data2;
        bytesC = data3;
        bytesD = data4;
        // index still holds its default 0 here, so cursor becomes 25 and the odd sum lets setup
        // finish.
        cursor = (index + 25) % 128;
        if ((index + 25) % 2 == 0) {
            throw null;
        }
    }

    private static char[] chars4;
    private static long seed4;
    private static int offset;
    private static char mask;
    private static char key2;

    static void initTables3() {
        chars4 = new char[]{};

        mask = 7;
        seed4 = 0;
        offset = 0;
        key2 = 50670;
    }

    public static byte[] getBytesA() {
        // Right after setup cursor is 25, so index becomes 50, the test passes, and cursor then
        // becomes 27.
        index = (cursor + 25) % 128;
        if ((cursor + 25) % 2 != 0) {
            throw null;
        }
        // The stored array itself is returned, so one caller's writes reach every other caller.
        byte[] result = ByteTable.bytesA;
        cursor = (index + 105) % 128;
        if ((index + 105) % 2 == 0) {
            int i = 0 / 0;
        }
        return result;
    }

    public static byte[] getBytesB() {
        cursor = (index + 9) % 128;
        byte[] result;
        if ((index + 9) % 2 == 0) {
            result = ByteTable.bytesB;
            int i = 87 / 0;
        } else {
            result = ByteTable.bytesB;
        }
        cursor = (index + 33) % 128;
        return result;
    }

    public static byte[] getBytesC() {
        index = (cursor + 15) % 128;
        if ((cursor + 15) % 2 != 0) {
            throw null;
        }
        byte[] result = ByteTable.bytesC;
        index = (cursor + 27) % 128;
        return result;
    }

    public static byte[] getBytesD() {
        // From index 0, cursor becomes 77 and index 54; 182 is even, so the array is returned.
        cursor = (index + 77) % 128;
        byte[] result = ByteTable.bytesD;
        index = (cursor + 105) % 128;
        if ((cursor + 105) % 2 != 0) {
            throw null;
        }
        return result;
    }
}
