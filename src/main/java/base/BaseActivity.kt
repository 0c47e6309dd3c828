package base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities (also what `common.BaseActivity` callers mean). */
open class BaseActivity : AppCompatActivity()
