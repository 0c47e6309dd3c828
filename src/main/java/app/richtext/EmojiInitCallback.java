package app.richtext;

import J.W_2;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    final EmojiCompatHolder holder;
    final W_2 mutableState;

    EmojiInitCallback(W_2 mutableState, EmojiCompatHolder emojiCompatHolder) {
        this.mutableState = mutableState;
        this.holder = emojiCompatHolder;
    }

    @Override
    public void onInitialized() {
        // The state is set before the holder is swapped, so anyone already holding it also sees
        // true.
        this.mutableState.setValue(Boolean.TRUE);
        EmojiCompatHolder.setCompat(this.holder, new FixedBooleanValue(true));
    }

    @Override
    public void onFailed(Throwable throwable) {
        // On failure the state object keeps its false value.
        EmojiCompatHolder.setCompat(this.holder, EmptyEmojiCompat.getCompat());
    }
}
