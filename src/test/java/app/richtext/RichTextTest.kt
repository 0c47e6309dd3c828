/*
 * Checks three rich text helpers. The styled paint must take one text decoration at a time and
 * take a stroke's style, width and path effect. Alpha must be scaled from 0..1 to 0..255 and left
 * alone for NaN. The emoji init callback must mark both the state and the holder ready.
 */
package app.richtext

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextDecoration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RichTextTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun styledPaintTakesDecorationsAndStrokes() {
        val paint = StyledTextPaint(0, 2f)
        paint.setTextDecoration(TextDecoration.Underline)
        assertTrue(paint.isUnderlineText)
        assertFalse(paint.isStrikeThruText)
        // A new decoration replaces the previous one rather than adding to it.
        paint.setTextDecoration(TextDecoration.LineThrough)
        assertFalse(paint.isUnderlineText)
        assertTrue(paint.isStrikeThruText)

        // A Stroke switches the paint to stroke style and copies its width and dash effect.
        paint.setDrawStyle(Stroke(width = 3f, pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 2f))))
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(3f, paint.strokeWidth)
        assertNotNull(paint.pathEffect)
    }

    @Test
    fun alphaIsScaledToAByteAndNaNLeavesIt() {
        val paint = TextPaint()
        TextPaintAlphaKt.applyAlpha(paint, 0.5f)
        // 0.5 times 255 is 127.5, which ends up as 128.
        assertEquals(128, paint.alpha)
        TextPaintAlphaKt.applyAlpha(paint, Float.NaN)
        // NaN leaves the earlier 128 in place.
        assertEquals(128, paint.alpha)
    }

    @Test
    fun emojiReadinessTurnsTrueOnceLoaded() {
        val state = mutableStateOf(false)
        val holder = EmojiCompatHolder()
        // onInitialized sets both the state and the holder's value to true.
        EmojiInitCallback(state, holder).onInitialized()
        assertTrue(state.value)
        assertEquals(true, holder.compat.value)
    }
}
