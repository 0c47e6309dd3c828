/*
 * Wraps one native ad load in a cold Flow: each collection builds an AdLoader for the passed unit
 * id, sends one request, emits each delivered ad, ends the flow on load failure, and destroys the
 * last held ad when collection stops.
 */
package app.data

import android.content.Context
import logging.Logger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NativeAdSource(
    private val context: Context,
) : AdSource {

    override val adUnitId = "ca-app-pub-0000000000000000/0000000000"

    /**
     * Uses the adUnitId parameter, not the property of the same name.
     */
    override fun loadAd(adUnitId: String): Flow<NativeAd> = callbackFlow {
        // Only the most recently delivered ad is kept, so only that one is destroyed on close.
        var nativeAd: NativeAd? = null
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                nativeAd = ad
                // trySend does not suspend inside the SDK callback; if the channel is closed or
                // full, the ad is dropped yet still kept for destroy.
                trySend(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.error(adError.message)
                    // A failure ends the flow, so the collector keeps what it has (no ad).
                    this@callbackFlow.close()
                }

                override fun onAdClicked() = Logger.debug("onAdClicked")
                override fun onAdClosed() = Logger.debug("onAdClosed")
                override fun onAdImpression() = Logger.debug("onAdImpression")
                override fun onAdLoaded() = Logger.debug("onAdLoaded")
                override fun onAdOpened() = Logger.debug("onAdOpened")
            })
            .build()

        adLoader.loadAd(AdRequest.Builder().build())

        // Release the loaded ad once the collector goes away
        awaitClose { nativeAd?.destroy() }
    }
}
