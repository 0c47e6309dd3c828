package app.richtext;

import J.B0_2;
import J.J0_2;
import J.W_2;

import androidx.emoji2.text.EmojiCompat;

import j6.t_2;

/**
 * compat stays null while EmojiCompat is unconfigured. getCompat then retries initialisation on
 * each call.
 */
final class EmojiCompatHolder implements EmojiCompatSource {
    private J0_2 compat;

    public EmojiCompatHolder() {
        this.compat = EmojiCompat.isConfigured() ? initCompat() : null;
    }

    public static final void setCompat(EmojiCompatHolder holder, J0_2 compat) {
        holder.compat = compat;
    }

    private final J0_2 initCompat() {
        J0_2 newCompat;
        EmojiCompat emojiCompat = EmojiCompat.get();
        t_2.g(emojiCompat, "get()");
        // Load state 1: the emoji data is already loaded
        if (emojiCompat.getLoadState() == 1) {
            newCompat = new FixedBooleanValue(true);
        } else {
            W_2 isInitialized = B0_2.g(Boolean.FALSE, null, 2, null);
            // The callback later replaces isInitialized in this holder with a fixed value.
            emojiCompat.registerInitCallback(new EmojiInitCallback(isInitialized, this));
            newCompat = isInitialized;
        }
        return newCompat;
    }

    @Override
    public J0_2 getCompat() {
        J0_2 current = this.compat;
        if (current != null) {
            t_2.e(current);
        } else if (EmojiCompat.isConfigured()) {
            current = initCompat();
            this.compat = current;
            t_2.e(current);
        } else {
            // Not cached, so a configuration made later is still picked up.
            current = EmptyEmojiCompat.getCompat();
        }
        return current;
    }
}
