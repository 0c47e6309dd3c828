package app.richtext;

import androidx.compose.runtime.State;

/**
 * The readiness value while EmojiCompat is not configured or failed to load: always false.
 */
final class EmptyEmojiCompat {
    private static final State<Boolean> NOT_READY = new FixedBooleanValue(false);

    private EmptyEmojiCompat() {
    }

    static State<Boolean> getCompat() {
        return NOT_READY;
    }
}
