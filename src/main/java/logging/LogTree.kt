package logging

import android.util.Log
import timber.log.Timber

/** Writes the app's log lines to Logcat under the tag "MensaPlus". */
class LogTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "MensaPlus", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
