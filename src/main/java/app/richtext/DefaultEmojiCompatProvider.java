package app.richtext;

import androidx.compose.runtime.State;

public final class DefaultEmojiCompatProvider implements EmojiCompatSource {
    public static final DefaultEmojiCompatProvider INSTANCE = new DefaultEmojiCompatProvider();
    /**
     * One holder serves the whole process, so every caller shares the same emoji initialisation.
     */
    private static EmojiCompatSource provider = new EmojiCompatHolder();

    private DefaultEmojiCompatProvider() {
    }

    @Override
    public State getCompat() {
        return provider.getCompat();
    }
}
