/*
 * Exercises the ad client's binder glue in-process. Raw transactions are sent to stubs to check
 * dispatch by transaction code. Proxies are called directly to check that each call reaches its
 * stub with the arguments intact. Each local stub's asInterface must hand back the same object.
 * Parcelable values must survive a write and read. Callbacks record text into events, and each
 * test compares the whole list, so both content and order count.
 */
package app.ads.client

import android.os.Parcel
import android.os.Parcelable
import app.ads.AdLoadListener
import app.ads.VideoControl
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.cb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdBinderTest {
    private val events = mutableListOf<String>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Writes the value into a fresh parcel and rewinds it to position 0, so the creator reads what
     * was written. It recycles the parcel only after reading. Without the rewind, the read would
     * start after the written data.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /**
     * The interface token goes first because a stub checks it against its descriptor before
     * dispatching; write then appends the arguments. It returns what transact answers: true when
     * the stub handled the code. The reply parcel is not read.
     */
    private fun call(binder: android.os.IBinder, descriptor: String, code: Int, write: (Parcel) -> Unit = {}): Boolean {
        val data = Parcel.obtain()
        data.writeInterfaceToken(descriptor)
        write(data)
        return binder.transact(code, data, Parcel.obtain(), 0)
    }

    @Test
    fun adListenerStubDispatchesByCode() {
        val stub = AdListenerAdapter(object : AdListener() {
            override fun onAdClicked() { events += "clicked" }
            override fun onAdFailedToLoad(adError: LoadAdError) { events += "failed ${adError.code} ${adError.message}" }
        })
        val descriptor = "com.google.android.gms.ads.internal.client.IAdListener"

        // Code 6 is dispatched as a click.
        assertTrue(call(stub, descriptor, 6))
        // Code 8 carries an error parcel written through cb.d; the listener sees code 3 and
        // message "no fill".
        assertTrue(call(stub, descriptor, 8) { cb.d(it, AdErrorParcel(3, "no fill")) })
        // An unknown code gives false and records nothing.
        assertFalse(call(stub, descriptor, 42))
        assertEquals(listOf("clicked", "failed 3 no fill"), events)
    }

    @Test
    fun proxiesReachTheirStubs() {
        val loadStub = AdLoadCallbackAdapter(object : AdLoadListener {
            override fun onAdLoaded(ad: Any) { events += "loaded $ad" }
            override fun onAdFailedToLoad(error: LoadAdError) { events += "failed ${error.code}" }
        }, "ad")
        // Each proxy forwards its call to the stub, which reaches the listener with the ad key
        // "ad".
        AdLoadCallbackProxy(loadStub).onAdLoaded()
        AdLoadCallbackProxy(loadStub).onAdLoadFailed(AdErrorParcel(2, "network"))

        val tester = object : OutOfContextTesterStub() {
            override fun testOutOfContext(locale: String, overlay: IObjectWrapper, lifecycle: IObjectWrapper) {
                // unwrap gives back the strings that were wrapped on the calling side.
                events += "$locale ${ObjectWrapper.unwrap<String>(overlay)} ${ObjectWrapper.unwrap<String>(lifecycle)}"
            }
        }
        OutOfContextTesterProxy(tester).testOutOfContext("de", ObjectWrapper.wrap("overlay"), ObjectWrapper.wrap("lifecycle"))

        // The proxy reports the enabled flag through the stub; with a null listener the flag still
        // reads true.
        assertTrue(PaidEventListenerProxy(DefaultPaidEventListener(null)).isEnabled)
        assertEquals(listOf("loaded ad", "failed 2", "de overlay lifecycle"), events)
    }

    @Test
    fun smallStubsDispatchAndResolveLocally() {
        val click = object : AdClickListenerStub() {
            override fun onAdClicked() { events += "clicked" }
        }
        assertTrue(call(click, "com.google.android.gms.ads.internal.client.IAdClickListener", 1))
        val video = AdCallbackAdapter(object : VideoControl.Listener {
            override fun onVideoStart() {}
            override fun onVideoPlay() {}
            override fun onVideoPause() {}
            override fun onVideoEnd() {}
            override fun onVideoMute(muted: Boolean) { events += "muted $muted" }
        })
        // Code 5 with the int 1 reaches the listener as muted true.
        assertTrue(call(video, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 5) { it.writeInt(1) })
        assertEquals(listOf("clicked", "muted true"), events)

        val metadata = object : AdMetadataListenerStub() {
            override fun onAdMetadataChanged() {}
        }
        // When the binder is a local stub, asInterface returns that same object rather than a
        // proxy.
        assertSame(metadata, AdMetadataListenerStub.asInterface(metadata))
        val paid = DefaultPaidEventListener(null)
        assertSame(paid, PaidEventListenerStub.asInterface(paid))
    }

    @Test
    fun parcelsSurviveARoundTrip() {
        assertEquals("text", roundTrip(AdContentString("text"), AdContentString.CREATOR).value)
        val size = roundTrip(AdDimensions(320, 50), AdDimensions.CREATOR)
        // Width and height come back as 320 and 50, in that order.
        assertEquals(320 to 50, size.width to size.height)
        val video = roundTrip(VideoOptionsParcel(true, false, true), VideoOptionsParcel.CREATOR)
        assertEquals(listOf(true, false, true), listOf(video.startMuted, video.customControlsRequested, video.clickToExpandRequested))
    }
}
