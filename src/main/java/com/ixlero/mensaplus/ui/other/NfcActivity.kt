/*
 * Reads a stored value from DESFire EV1 and EV2 contactless cards through NxpNfcLib, saves it with
 * BalanceRepository and shows the newest reading plus a short history. onCreate registers the
 * activity with the NFC library and starts collecting two repository flows that fill the views.
 * onResume starts foreground dispatch and onPause stops it; while the activity is resumed, tag
 * intents arrive in onNewIntent and go to handleNfcIntent. handleNfcIntent picks a reader by card
 * type, reads the card, shows a toast, logs analytics and saves the value. The shared records list
 * backs the SimpleAdapter and is changed in place by the three-record flow.
 */
package com.ixlero.mensaplus.ui.other

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.ixlero.mensaplus.R
import com.ixlero.mensaplus.databinding.ActivityNfcBinding
import logging.Logger
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralvelor.nfclib.CardType
import com.ralvelor.nfclib.NxpNfcLib
import com.ralvelor.nfclib.desfire.DESFireFactory
import com.ralvelor.nfclib.desfire.IDESFireEV1
import com.ralvelor.nfclib.desfire.IDESFireEV2
import com.ralvelor.nfclib.exceptions.NfcServiceOffException
import com.ralvelor.nfclib.exceptions.NfcServiceUnavailableException
import app.canteen.CardRecord
import data.meal.BalanceRepository
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Also acts as a one-shot layout listener, so the card view can be sized from its measured width.
 */
class NfcActivity : BaseActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Stays null until onResume looks it up, and is also null on devices without NFC hardware.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Lazy singleton; provisionCard in onCreate touches it first.
     */
    private val nfcService: NxpNfcLib by lazy { NxpNfcLib.getInstance() }

    /**
     * Each map needs the keys "balance" and "date", to match the adapter's from-array. The adapter
     * holds this same list instance, so it must be cleared and refilled, never reassigned.
     */
    private val records = mutableListOf<Map<String, String>>()
    private lateinit var recordsAdapter: SimpleAdapter
    /**
     * Newest saved record, or null while the repository has none.
     */
    private var latestRecord: CardRecord? = null

    private val balanceRepository: BalanceRepository by inject()
    private val analytics: FirebaseAnalytics by inject()
    private lateinit var binding: ActivityNfcBinding

    // region ui related
    private fun setupRecordsList() {
        // onGlobalLayout removes this listener after its first call.
        binding.content.card.viewTreeObserver.addOnGlobalLayoutListener(this)

        // Binds "balance" to text1 and "date" to text2 of the built-in two-line row.
        recordsAdapter = SimpleAdapter(
            this,
            records,
            android.R.layout.simple_list_item_2,
            arrayOf("balance", "date"),
            intArrayOf(android.R.id.text1, android.R.id.text2)
        )

        binding.content.recordsList.apply {
            adapter = recordsAdapter
        }
    }

    private fun provisionCard() {
        // Registration errors are absorbed by runNfcAction, so the screen still opens.
        runNfcAction {
            nfcService.registerActivity(
                this,
                "YOUR_TAPLINX_PACKAGE_KEY"
            )
        }
    }

    private fun isNfcEnabled(): Boolean {
        // A missing adapter counts as disabled.
        return nfcAdapter?.isEnabled ?: false
    }

    private fun showSnackbar(
        text: String,
        length: Int = Snackbar.LENGTH_INDEFINITE,
    ) {
        // The default indefinite length keeps each message up until another snackbar replaces it.
        Snackbar.make(binding.content.card, text, length).show()
    }

    private fun readDesFireEv1(dESFireEV1: IDESFireEV1): Pair<Double, String> {
        // Connect before any card command; the finally block closes the reader on success or
        // failure, and exceptions still propagate to handleNfcIntent.
        dESFireEV1.reader.connect()
        try {
            Logger.debug("card name: " + dESFireEV1.cardDetails.cardName)

            val aid = 0x15845F // Application ID
            Logger.debug("card select application")
            // Selecting the application must come before the file reads, which address files
            // inside the selected application.
            dESFireEV1.selectApplication(aid)

            // The file IDs are only logged and are not used further.
            val data: ByteArray = dESFireEV1.getFileIDs()
            Logger.debug("card file ids: ${data.contentToString()}")

            // File 0 is decoded as US-ASCII and returned as the second element, which
            // handleNfcIntent saves as the currency.
            val bytes: ByteArray = dESFireEV1.readData(0, 0, 0)
            val message: String = String(bytes, charset("US-ASCII"))
            val balanceRaw: Int = dESFireEV1.getValue(1)
            val balance = balanceRaw / 1000.toDouble()

            return Pair(balance, message)
        } finally {
            // Drop reader, also when a card command failed
            dESFireEV1.reader.close()
        }
    }

    private fun readDesFireEv2(dESFireEV2: IDESFireEV2): Pair<Double, String> {
        dESFireEV2.reader.connect()
        try {
            Logger.debug("card name: " + dESFireEV2.cardDetails.cardName)

            val aid = 0x15845F // Application ID
            Logger.debug("card select application")
            dESFireEV2.selectApplication(aid)

            val data: ByteArray = dESFireEV2.getFileIDs()
            Logger.debug("card file ids: ${data.contentToString()}")

            // Same steps as the EV1 reader, but no data file is read and the currency is fixed.
            val balanceRaw: Int = dESFireEV2.getValue(1)
            val balance = balanceRaw / 1000.toDouble() // balance in euros

            return Pair(balance, "EUR")
        } finally {
            // Drop reader, also when a card command failed
            dESFireEV2.reader.close()
        }
    }

    private fun requestStoragePermission() {
        // Request code 1 is the value onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
    }

    private fun saveCardBalance(balance: Double, currency: String) {
        // Runs in lifecycleScope, so the write is cancelled if the activity is destroyed first.
        // The views change only through the flows collected in onCreate.
        lifecycleScope.launch {
            balanceRepository.addRecord(balance, currency)
        }
    }

    /**
     * run nfc blocks and the related common exception handling
     */
    private fun runNfcAction(block: () -> Unit) {
        // The first matching catch wins, so the two NFC-service exceptions must stay above the
        // general Exception clause to remain silent.
        try {
            block()
        } catch (ex: NfcServiceUnavailableException) {
            // NFC service not available; nothing to do
        } catch (ex: NfcServiceOffException) {
            // NFC service is off; nothing to do
        } catch (ex: Exception) {
            Logger.error(ex, "unexpected error when doing NFC action")
            Toast.makeText(this@NfcActivity, ex.message, Toast.LENGTH_SHORT).show()
            // ex.message may be null, and the bundle then carries a null reason.
            analytics.logEvent("Card_Fail", bundleOf("reason" to ex.message))
        }
    }

    private fun handleNfcIntent(intent: Intent?) {
        // A null intent is ignored without any feedback.
        if (intent == null) {
            return
        }
        try {
            // Exceptions from type detection or from either reader land in the catch below. In
            // that case no success toast is shown and nothing is saved.
            val cardType = nfcService.getCardType(intent)
            when (cardType) {
                CardType.DESFireEV1 -> {
                    // The card object comes from the factory using the library's custom modules,
                    // then the matching reader runs.
                    val card = DESFireFactory.getInstance().getDESFire(nfcService.customModules)
                    val (balance, currency) = readDesFireEv1(card)
                    Toast.makeText(this, R.string.msg_card_read_success, Toast.LENGTH_SHORT).show()
                    analytics.logEvent("Card_Success", null)
                    saveCardBalance(balance, currency)
                }
                CardType.DESFireEV2 -> {
                    val card = DESFireFactory.getInstance().getDESFireEV2(nfcService.customModules)
                    val (balance, currency) = readDesFireEv2(card)
                    Toast.makeText(this, R.string.msg_card_read_success, Toast.LENGTH_SHORT).show()
                    analytics.logEvent("Card_Success", null)
                    saveCardBalance(balance, currency)
                }
                else -> {
                    Toast.makeText(
                        this, R.string.msg_unsupported_card, Toast.LENGTH_SHORT
                    ).show()
                    // Unsupported cards are logged with their type name, so failures can be told
                    // apart.
                    analytics.logEvent(
                        "Card_Fail",
                        bundleOf("reason" to "Card not supported", "cardType" to cardType.name)
                    )
                }
            }
        } catch (e: Exception) {
            Logger.error(e, "unexpected error when nfc reading the card")
            Toast.makeText(
                this, R.string.msg_error, Toast.LENGTH_SHORT
            ).show()
            analytics.logEvent("Card_Fail", bundleOf("reason" to e.message))
        }
    }

    private fun updateBalanceViews(
        time: ZonedDateTime?, balance: Double?, currency: String?, readNew: Boolean = false
    ) {
        // Moves the card view to index 1 of its container by removing and re-adding it. No call in
        // this class passes true.
        if (readNew) {
            binding.content.container.removeView(binding.content.card)
            binding.content.container.addView(binding.content.card, 1)
        }
        // With no record yet, time and balance are null and the default strings are shown.
        val dateText = time?.format(DATE_FORMATTER) ?: getString(R.string.default_time)
        val balanceText = balance?.toString() ?: getString(R.string.default_balance)
        binding.content.dateText.text = "${getString(R.string.last_read)}\n$dateText"
        binding.content.balanceText.text = "${getString(R.string.from_card)}\n$balanceText"
    }

    //region override

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Logged on each onCreate, including recreation after configuration changes.
        analytics.logEvent("Open_NFC", null)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must run before the records flow below, because the collector uses the lateinit
        // recordsAdapter.
        setupRecordsList()
        // request permission where required
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestStoragePermission()
        }

        // Register this activity with the NFC library
        provisionCard()

        // Read persisted latest data
        balanceRepository.getLatestRecords(1).onEach {
            // firstOrNull turns an empty result into null, which shows the defaults.
            latestRecord = it.firstOrNull()
            updateBalanceViews(latestRecord?.date, latestRecord?.balance, latestRecord?.currency)
        }.launchIn(lifecycleScope)

        // Both collectors are tied to lifecycleScope and stop when the activity is destroyed.
        balanceRepository.getLatestRecords(3).onEach { records ->
            // Show the recent records
            this.records.clear()
            // A record with balance 12.345 and currency EUR becomes "12.345 EUR".
            this.records.addAll(records.map {
                mapOf(
                    "balance" to "${it.balance} ${it.currency}",
                    "date" to DATE_FORMATTER.format(it.date)
                )
            })

            this.recordsAdapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onGlobalLayout() {
        // Set the 'card' to show according to the card ratio 400 x 250
        val lp = binding.content.card.layoutParams
        // Multiplying before dividing keeps integer precision. Width 1080 gives 1080 * 250 / 400 =
        // 675, whereas 1080 / 400 * 250 would give 500.
        lp.height = (binding.content.card.width * 250 / 400)
        binding.content.card.layoutParams = lp

        // Removing the listener makes it run once; otherwise setting layoutParams would start
        // another layout pass and call it again.
        binding.content.card.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onNewIntent(intent: Intent) {
        // The tag is handled before super, while the activity is resumed and foreground dispatch
        // is active.
        handleNfcIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returns to the parent activity declared for this one in the same task.
                NavUtils.navigateUpFromSameTask(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Dispatch is stopped before super.onPause, and library errors are absorbed by
        // runNfcAction.
        runNfcAction { nfcService.stopForeGroundDispatch() }
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, is treated as
            // denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    this@NfcActivity, getString(R.string.msg_storage_permission_granted),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(
                    this@NfcActivity,
                    getString(R.string.msg_storage_permission_not_granted), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        // Dispatch starts before the adapter lookup. The snackbar then reports one of three
        // states: no NFC hardware, NFC off, or waiting for a card.
        runNfcAction { nfcService.startForeGroundDispatch() }
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        if (nfcAdapter == null) {
            showSnackbar(getString(R.string.msg_no_nfc))
        } else {
            showSnackbar(getString(if (isNfcEnabled()) R.string.msg_waiting else R.string.msg_nfc_off))
        }
        super.onResume()
    }

    companion object {
        /**
         * Full month name, two-digit day, weekday in parentheses and 24-hour time. Locale.ENGLISH
         * keeps the names in English whatever the device locale.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM dd (EEEE) HH:mm", Locale.ENGLISH)
    }

}
