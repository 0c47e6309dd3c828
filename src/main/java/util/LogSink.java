/*
 * Writes the NFC library's messages to the Android log through one shared instance. Plain messages
 * go to debug under the fixed tag. The channel form logs at debug under the caller's tag. The
 * level form maps ERROR, WARNING and INFO to their Android priorities and everything else to
 * debug.
 */
package util;

import android.util.Log;

/** The NFC library's log, written to the Android log. */
public final class LogSink {
    public enum Level { DEBUG, INFO, WARNING, ERROR }

    public enum Channel { DEFAULT }

    private static final String TAG = "NfcLib";
    private static final LogSink instance = new LogSink();

    private LogSink() {
    }

    public static LogSink getInstance() {
        return instance;
    }

    public void log(String message) {
        // String.valueOf turns a null message into the text "null", so no null reaches the log.
        Log.d(TAG, String.valueOf(message));
    }

    public void log(Channel channel, String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void log(Level level, String tag, String message) {
        int priority = level == Level.ERROR ? Log.ERROR : level == Level.WARNING ? Log.WARN
                : level == Level.INFO ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag, String.valueOf(message));
    }
}
