package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities (also what `common.BaseActivity` callers mean). */
open class BaseActivity : AppCompatActivity() {
    /** Up from a screen opened on top of another: returns to the one below. */
    fun navigateUp() = finish()
}
