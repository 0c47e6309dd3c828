package app.richtext;

import androidx.compose.runtime.MutableState;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInitCallback extends EmojiCompat.InitCallback {
    final EmojiCompatHolder holder;
    final MutableState mutableState;

    EmojiInitCallback(MutableState mutableState, EmojiCompatHolder emojiCompatHolder) {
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
