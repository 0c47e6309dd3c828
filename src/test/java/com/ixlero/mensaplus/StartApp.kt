package com.ixlero.mensaplus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import data.remote.MealDataSource
import java.io.File
import java.util.concurrent.TimeUnit
import menuserver.MenuServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the app in Robolectric as a phone's launcher does. The
 * Application named in the manifest is created first; then the launcher activity starts, the
 * splash passes, and the screen that follows is saved as target/main-screen.png and its texts
 * are printed. Not a test: surefire's default patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = MenuServer.start(0)
        try {
            val app = ApplicationProvider.getApplicationContext<MpApplication>()
            MealDataSource.setBaseUrl(app, server.baseUrl())
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val entry = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
            val next = shadowOf(entry).nextStartedActivity
            val main = Robolectric.buildActivity(activityClass(next), next).setup().visible().get()
            repeat(20) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            }
            val root = main.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/main-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("${main.javaClass.simpleName} is showing; screenshot: ${file.absolutePath}")
            printTexts(root)
        } finally {
            server.stop()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
