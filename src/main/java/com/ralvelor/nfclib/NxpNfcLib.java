package com.ralvelor.nfclib;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.ralvelor.nfclib.exceptions.NfcServiceOffException;
import com.ralvelor.nfclib.exceptions.NfcServiceUnavailableException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import connection.CardConnection;

/**
 * The NFC library's entry point. An app registers its activity under a package key; the card
 * operations (foreground dispatch, card type, card modules) refuse until it is registered.
 */
public final class NxpNfcLib {
    private static final NxpNfcLib instance = new NxpNfcLib();

    private final CardModules modules = new CardModules();
    private Activity activity;

    private NxpNfcLib() {
    }

    public static NxpNfcLib getInstance() {
        return instance;
    }

    /**
     * Registers the activity under the app's package key. The key can't be validated here, so the
     * registration is refused as for an unlicensed app.
     */
    public void registerActivity(Activity activity, String packageKey) {
        throw new NxpNfcLibException("The package key could not be validated; the app is not registered with the NFC library.");
    }

    private void checkRegistered() {
        if (activity == null) {
            throw new NxpNfcLibException("The NFC library is not registered; call registerActivity with a valid package key.");
        }
    }

    /** Sends the tags found while the activity is in front to the activity (onNewIntent). */
    public void startForeGroundDispatch() {
        checkRegistered();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) {
            throw new NfcServiceUnavailableException("This device has no NFC.");
        }
        if (!adapter.isEnabled()) {
            throw new NfcServiceOffException("NFC is turned off.");
        }
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE);
        adapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    public void stopForeGroundDispatch() {
        if (activity == null) {
            return; // never registered, so nothing was dispatched
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null && adapter.isEnabled()) {
            adapter.disableForegroundDispatch(activity);
        }
    }

    /**
     * The type of the card in the intent's tag. An IsoDep card is asked its version (GetVersion),
     * which tells the DESFire family apart; any other card is UnknownCard.
     */
    public CardType getCardType(Intent intent) {
        checkRegistered();
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        if (isoDep == null) {
            return CardType.UnknownCard;
        }
        CardConnection connection = new CardConnection(isoDep);
        modules.setConnection(connection);
        DetectionStep step = new DESFireDetectionStep();
        connection.connect();
        try {
            step.c(tag);
            return step.detect(modules).cardType;
        } finally {
            connection.close();
        }
    }

    /** The modules of the card last found by getCardType, for DESFireFactory. */
    public CardModules getCustomModules() {
        checkRegistered();
        return modules;
    }
}
