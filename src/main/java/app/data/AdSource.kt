package app.data

import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.Flow

/** Native ads for the meal list. A request names the ad unit to load from. */
interface AdSource {
    val adUnitId: String

    fun loadAd(adUnitId: String): Flow<NativeAd>

    fun createRequest(): String = adUnitId

    fun loadAds(request: String): Flow<NativeAd?> = loadAd(request)
}
