/*
 * Static debug and error wrappers over android.util.Log. String.valueOf turns a null message into
 * the text "null" before it is logged.
 */
package app.diagnostics;

import android.util.Log;

/** The NFC library's tagged log lines. */
public final class AppLog {
    private AppLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }
}
