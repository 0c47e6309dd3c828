package app.richtext;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.emoji2.text.EmojiCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * compat stays null while EmojiCompat is unconfigured. getCompat then retries initialisation on
 * each call.
 */
final class EmojiCompatHolder implements EmojiCompatSource {
    private State compat;

    public EmojiCompatHolder() {
        this.compat = EmojiCompat.isConfigured() ? initCompat() : null;
    }

    public static final void setCompat(EmojiCompatHolder holder, State compat) {
        holder.compat = compat;
    }

    private final State initCompat() {
        State newCompat;
        EmojiCompat emojiCompat = EmojiCompat.get();
        Intrinsics.checkNotNullExpressionValue(emojiCompat, "get()");
        if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            newCompat = new FixedBooleanValue(true);
        } else {
            MutableState isInitialized = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            // The callback later replaces isInitialized in this holder with a fixed value.
            emojiCompat.registerInitCallback(new EmojiInitCallback(isInitialized, this));
            newCompat = isInitialized;
        }
        return newCompat;
    }

    @Override
    public State getCompat() {
        State current = this.compat;
        if (current != null) {
            Intrinsics.checkNotNull(current);
        } else if (EmojiCompat.isConfigured()) {
            current = initCompat();
            this.compat = current;
            Intrinsics.checkNotNull(current);
        } else {
            // Not cached, so a configuration made later is still picked up.
            current = EmptyEmojiCompat.getCompat();
        }
        return current;
    }
}
