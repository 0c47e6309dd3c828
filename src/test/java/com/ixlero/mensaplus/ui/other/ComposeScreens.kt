package com.ixlero.mensaplus.ui.other

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows [fragment] in a plain activity and returns it. */
internal fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    idle(50)
    return fragment
}

internal fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper until [done] holds; Room answers on its own threads. */
internal fun waitFor(done: () -> Boolean) {
    repeat(200) {
        idle(20)
        if (done()) return
        Thread.sleep(10)
    }
    fail("condition not reached")
}

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The semantics nodes after a layout pass (lazy lists compose their items while measuring). */
@OptIn(ExperimentalComposeUiApi::class)
private fun ComposeView.nodes() = (getChildAt(0) as RootForTest)
    .also { it.measureAndLayoutForTest() }
    .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

/** The texts on screen, as the semantics tree has them. */
internal fun ComposeView.texts(): List<String> = nodes().flatMap { it.texts() }

/** Taps the clickable element that shows [text]. */
internal fun ComposeView.click(text: String) {
    val node = nodes().first { text in it.texts() && SemanticsActions.OnClick in it.config }
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
