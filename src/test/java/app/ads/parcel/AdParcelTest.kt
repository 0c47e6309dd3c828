/*
 * Checks that two binder-carrying parcels keep their fields through a parcel round trip. The flag
 * must come back. A written binder must come back as the very same object, since the round trip
 * stays in one process. A null binder must come back as null.
 */
package app.ads.parcel

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdParcelTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Writes, rewinds to position 0 so the creator reads from the start, reads, then recycles the
     * parcel.
     */
    private fun <T> roundTrip(value: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun booleanBinderParcelKeepsFlagAndBinder() {
        val binder = Binder()
        val read = roundTrip(BooleanBinderParcel(true, binder), BooleanBinderParcel.CREATOR)
        assertTrue(read.isEnabled)
        // The remote interface wraps the written binder, so asBinder gives back the same instance.
        assertSame(binder, read.remoteInterface!!.asBinder())

        val empty = roundTrip(BooleanBinderParcel(false, null), BooleanBinderParcel.CREATOR)
        assertFalse(empty.isEnabled)
        // With no binder written, remoteInterface is null rather than an empty wrapper.
        assertNull(empty.remoteInterface)
    }

    @Test
    fun binderPairWrapsTheDelegate() {
        val delegate = Binder()
        val binder = Binder()
        val read = roundTrip(ParcelableBinderPair(true, delegate, binder), ParcelableBinderPair.CREATOR)
        assertTrue(read.isEnabled)
        assertSame(delegate, read.delegate.asBinder())
        assertSame(binder, read.remoteInterface!!.asBinder())
        // A null delegate also reads back as null.
        assertNull(roundTrip(ParcelableBinderPair(false, null, null), ParcelableBinderPair.CREATOR).delegate)
    }
}
