/*
 * Base class for an NFC secure channel session, which subclasses extend. The constructor takes the
 * card modules object and gets two KeyStore transformers from its cipher factory, one for
 * encrypting and one for decrypting. processData then runs outgoing bytes through the encrypting
 * one, keyed by cryptoKey. Session fields such as mode, counters and nonces start in a fixed
 * initial state for subclasses to advance. Static helpers reshape and join byte arrays for them.
 */
package app.nfc.session;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.nfc.crypto.CipherFactory;
import app.nfc.crypto.KeyData;
import app.nfc.crypto.KeyStore;

import java.nio.ByteBuffer;
import java.util.Arrays;

@SuppressWarnings("ALL")
abstract class SecureChannelBase {

    private static char[] identifierChars;
    private static long checksum;
    /**
     * branchSeed and branchState are only ever set from each other by adding a constant and taking
     * the remainder mod 128, so both stay in 0..127.
     */
    private static int branchSeed;
    private static final byte[] emptyBytes;
    private static final byte[] zeros;
    private static int branchState;

    static {
        branchState = 1;
        initCharTable();
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollFriction();
        TextUtils.getTrimmedLength("");
        TypedValue.complexToFloat(0);
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", '0');
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getTapTimeout();
        View.resolveSize(0, 0);
        Color.alpha(0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getKeyRepeatTimeout();
        AudioTrack.getMinVolume();
        MotionEvent.axisFromString("");
        ExpandableListView.getPackedPositionGroup(0L);
        View.resolveSize(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        AndroidCharacter.getMirror('0');
        android.os.Process.getThreadPriority(0);
        android.os.Process.myPid();
        ViewConfiguration.getFadingEdgeLength();
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getTouchSlop();
        android.os.Process.myTid();
        Color.red(0);
        View.MeasureSpec.getMode(0);
        emptyBytes = new byte[]{};
        zeros = new byte[16];
        int next = branchSeed + 71;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /*
     * Packs the odd-indexed bytes of the 16-byte block into its first
     * 8 bytes (in place) and returns a copy of them.
     */
    static byte[] getFirstHalf(byte[] src) {
        branchState = (branchSeed + 57) % 128;
        int i = 0;
        int count = 1;
        while (count < 16) {
            src[i] = src[count];
            count += 2;
            i++;
        }

        return Arrays.copyOfRange(src, 0, 8);
    }

    protected static byte[] concat(byte[] first, byte[] second) {
        branchState = (branchSeed + 57) % 128;
        // Joining is delegated to the shared codec obtained from the card modules class, so the
        // byte layout of the result is decided there.
        byte[] joined = com.ralvelor.nfclib.CardModules.getCodec().concatAll(first, second);
        branchState = (branchSeed + 65) % 128;
        return joined;
    }

    static void initCharTable() {
        // getBytes declares the checked UnsupportedEncodingException. Catching Throwable and
        // passing it through sneakyThrow lets any failure leave this method without a throws
        // clause.
        try {
            char[] values = new char[6200];
            byte[] data = "".getBytes("ISO-8859-1");
            ByteBuffer.wrap(data).asCharBuffer().get(values, 0, 6200);
            identifierChars = values;
            checksum = -2253906038997349090L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    boolean established;
    int sequence;
    private byte[] nonceOne;
    private byte[] nonceTwo;
    private byte[] macBuffer;
    ChannelMode mode;

    /**
     * Declared final so subclasses cannot replace the encryption step. cryptoKey is null after
     * construction, so callers must assign it before calling this.
     */
    protected final byte[] processData(byte[] b) {
        byte[] enc;
        branchState = (branchSeed + 101) % 128;
        enc = encryptor.transform(cryptoKey, b);
        branchSeed = (branchState + 117) % 128;
        return enc;
    }

    private boolean active;
    private byte[] sessionKey;
    private boolean started;
    final com.ralvelor.nfclib.CardModules card;
    final KeyStore encryptor;
    final KeyStore decryptor;
    private final byte[] headerBytes;
    private final byte[] trailerBytes;
    KeyData readerState;
    KeyData cryptoKey;
    private byte[] challenge;
    byte[] response;
    int counter;
    private int state;

    SecureChannelBase(com.ralvelor.nfclib.CardModules card) {

        active = false;
        sessionKey = null;
        started = false;

        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getFadingEdgeLength();
        ExpandableListView.getPackedPositionGroup(0L);

        readerState = null;
        cryptoKey = null;
        challenge = null;
        response = null;

        // Both message counters start at zero for a new session.
        counter = sequence = 0;
        nonceOne = nonceTwo = null;
        state = 1;
        macBuffer = null;
        // Every new channel starts in ChannelMode.INITIAL, with state 1 and no challenge, response
        // or keys yet.
        mode = ChannelMode.INITIAL;

        headerBytes = new byte[]{};
        trailerBytes = new byte[]{};

        this.card = card;
        // Both transformers come from the same card's cipher factory, differing only in Direction.
        // processData uses the encrypting one.
        this.encryptor = card.getCipherFactory().create(CipherFactory.Direction.ENCRYPT);
        this.decryptor = card.getCipherFactory().create(CipherFactory.Direction.DECRYPT);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler demands no
        // declaration. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)" so flow analysis sees the throw, though this method never returns
        // normally.
        throw (T) thrown;
    }
}
