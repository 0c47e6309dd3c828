// Stand-in name: Coil's rememberAsyncImagePainter under the short name the Java screens
// call (the real JVM name is mangled). Same parameters and defaults; hands the call on.
package f2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

object f_2 {
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        model: Any?,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
        onState: ((AsyncImagePainter.State) -> Unit)? = null,
        contentScale: ContentScale = ContentScale.Fit,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    ): AsyncImagePainter = rememberAsyncImagePainter(model, transform, onState, contentScale, filterQuality)
}
