package tracking

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Records which canteen the user acted on, as an analytics event. */
class Tracker(private val analytics: FirebaseAnalytics) {
    fun track(canteenId: String) {
        analytics.logEvent("Track_Canteen", bundleOf("canteenId" to canteenId))
    }
}
