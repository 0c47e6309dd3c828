/*
 * Splash screen that shows its layout, waits 500 ms once started, then opens MainActivity and
 * finishes itself so Back does not return here.
 */
package com.ixlero.mensaplus.ui.other

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.ui.main.MainActivity
import kotlinx.coroutines.delay

class EntryActivity : BaseActivity() {
    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry)
        // Short splash delay before opening the main screen
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this block while the activity is below STARTED, pausing
            // the delay in the background.
            delay(500)
            startMainActivity()
        }
    }
    companion object
}
