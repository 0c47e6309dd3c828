/*
 * Bridges the suspending TopicsManager.getTopics call to a Guava ListenableFuture. Callers get an
 * instance only through create, which wraps the manager in the private implementation. Each
 * fetchTopics call runs in its own coroutine, and its result is returned as a future.
 */
package app.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {
    /** Fetches the topics for [request] as a future. */
    abstract fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class PlatformTopicsProvider(
        private val mTopicsManager: TopicsManager
    ) : TopicsProvider() {
        override fun fetchTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
            // A new scope on Dispatchers.Default is made for each call, so no caller scope owns
            // the request. asListenableFuture turns the Deferred into the returned future.
            return CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    companion object {
        /** Returns a [TopicsProvider] backed by [TopicsManager], or null if none is available. */
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // If obtain returns null, the safe call skips wrapping and create returns null.
            return TopicsManager.obtain(context)?.let {
                PlatformTopicsProvider(it)
            }
        }
    }
}
