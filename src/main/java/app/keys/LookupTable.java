/*
 * Fills a static char table and key once when the class initializes, then derives slot from seed;
 * initTables passes failures out through rethrow.
 */
package app.keys;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import contracts.KeySource;

import java.nio.ByteBuffer;

public abstract class LookupTable
implements KeySource {
    private static char[] chars;
    private static long key = 0L;
    private static int seed = 1;
    private static int slot = 0;

    static {
        LookupTable.initTables();
        View.combineMeasuredStates(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getFadingEdgeLength();
        // With seed 1, next is 8, so slot becomes 8 and the odd check does not fire.
        int next = LookupTable.seed + 7;
        LookupTable.slot = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    static void initTables() {
        try{
            var buffer = new char[2593];
            var bytes = "".getBytes("ISO-8859-1");
            // Each char in the view is read from two consecutive bytes, big-endian by ByteBuffer's
            // default order.
            var view = ByteBuffer.wrap(bytes).asCharBuffer();
            view.get(buffer, 0, 2593);
            chars = buffer;
            key = 3338618808412734229L;
        }catch(Throwable error){throw rethrow(error);}
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure means the cast does no runtime check, so the original throwable propagates
        // unchanged.
        throw (T)thrown;
    }
}
