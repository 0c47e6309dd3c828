package com.ixlero.mensaplus.ui.other

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import canteen.CardRecord
import com.ixlero.mensaplus.R
import com.ralvelor.nfclib.NxpNfcLib
import data.meal.BalanceRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowToast

/** A DESFire card answering native commands: its application (0x15845F) holds [currency] in file 0, 12345 in file 1. */
class FakeDesfire(
    private val majorVersion: Int,
    private val currency: String = "EUR",
    private val aid: ByteArray = byteArrayOf(0x5F, 0x84.toByte(), 0x15),
) {
    private val frames = ArrayDeque<ByteArray>()
    private var selected = false

    private fun answer(status: Int, vararg data: Byte) = byteArrayOf(status.toByte(), *data)

    fun transceive(command: ByteArray): ByteArray = when (command[0].toInt() and 0xFF) {
        0x60 -> {
            frames.addAll(listOf(answer(0xAF, 4, 1, 1, majorVersion.toByte(), 0, 0x18, 5), answer(0x00, *ByteArray(14))))
            answer(0xAF, 4, 1, 1, majorVersion.toByte(), 0, 0x18, 5)
        }
        0xAF -> frames.removeFirst()
        0x5A -> if (command.copyOfRange(1, 4).contentEquals(aid)) answer(0).also { selected = true } else answer(0xA0)
        0x6F -> if (selected) answer(0, 0, 1) else answer(0x9D)
        0xBD -> if (selected && command.contentEquals(byteArrayOf(0xBD.toByte(), 0, 0, 0, 0, 0, 0, 0))) {
            answer(0, *currency.toByteArray())
        } else answer(0xF0)
        0x6C -> if (selected && command.contentEquals(byteArrayOf(0x6C, 1))) answer(0, 0x39, 0x30, 0, 0) else answer(0xF0)
        else -> answer(0x1C)
    }
}

/** IsoDep answered by the card set in [card]. */
@Implements(IsoDep::class)
class FakeCardIsoDep : ShadowIsoDep() {
    @Implementation
    public override fun transceive(data: ByteArray): ByteArray = card!!.transceive(data)

    companion object {
        var card: FakeDesfire? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeCardIsoDep::class])
class NfcActivityTest {
    @After
    fun tearDown() {
        register(null)
        stopKoin()
    }

    /**
     * Tests begin behind the licence check: this sets the state a licensed registration leaves
     * (the library's activity). The app has no way to it; registerActivity always refuses.
     */
    private fun register(activity: Activity?) {
        NxpNfcLib::class.java.getDeclaredField("activity")
            .apply { isAccessible = true }.set(NxpNfcLib.getInstance(), activity)
    }

    private fun launch(): ActivityController<NfcActivity> =
        Robolectric.buildActivity(NfcActivity::class.java).setup().also { register(it.get()) }

    private fun tap(controller: ActivityController<NfcActivity>, card: FakeDesfire?) {
        FakeCardIsoDep.card = card
        val techs = if (card == null) intArrayOf(TagTechnology.NFC_A) else intArrayOf(TagTechnology.ISO_DEP)
        val tag = Tag.createMockTag(byteArrayOf(4, 1, 2, 3, 4, 5, 6), techs, arrayOf(Bundle()), 0L)
        controller.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun records(activity: Activity): List<Any?> {
        val list = activity.findViewById<ListView>(R.id.records_list)
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as Map<*, *>)["balance"] }
    }

    @Test
    fun registrationWithTheCodesKeyIsRefusedAndShown() {
        val controller = Robolectric.buildActivity(NfcActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(ShadowToast.showedToast("The package key could not be validated; the app is not registered with the NFC library."))
        tap(controller, FakeDesfire(0x01)) // the card operations refuse too
        assertEquals(activity.getString(R.string.msg_error), ShadowToast.getTextOfLatestToast())
        waitFor { activity.text(R.id.balance_text).endsWith(activity.getString(R.string.default_balance)) }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun desfireEv1CardGivesBalanceAndCurrency() {
        val controller = launch()
        tap(controller, FakeDesfire(0x01))
        val activity = controller.get()
        waitFor { activity.text(R.id.balance_text).endsWith("12.345") }
        assertEquals(activity.getString(R.string.msg_card_read_success), ShadowToast.getTextOfLatestToast())
        waitFor { records(activity) == listOf("12.345 EUR") }
    }

    @Test
    fun desfireEv2CardGivesBalanceInEuro() {
        val controller = launch()
        tap(controller, FakeDesfire(0x12, currency = "CHF"))
        val activity = controller.get()
        waitFor { records(activity) == listOf("12.345 EUR") }
    }

    @Test
    fun otherCardsAreUnsupported() {
        val controller = launch()
        tap(controller, FakeDesfire(0x33))
        assertEquals(controller.get().getString(R.string.msg_unsupported_card), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        tap(controller, null)
        assertEquals(controller.get().getString(R.string.msg_unsupported_card), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cardErrorShowsError() {
        val controller = launch()
        tap(controller, FakeDesfire(0x01, aid = byteArrayOf(1, 2, 3)))
        assertEquals(controller.get().getString(R.string.msg_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedRecordsShowAsLatestAndLastThree() {
        val repository = GlobalContext.get().get<BalanceRepository>()
        val now = ZonedDateTime.now()
        runBlocking {
            listOf(1.0, 2.0, 3.0, 4.5).forEachIndexed { i, balance ->
                repository.insertRecord(CardRecord("r$i", now.minusDays(4L - i), balance, "EUR"))
            }
        }
        val activity = launch().get()
        waitFor { activity.text(R.id.balance_text).endsWith("4.5") }
        waitFor { records(activity) == listOf("4.5 EUR", "3.0 EUR", "2.0 EUR") }
    }
}
