package app.richtext;

import androidx.compose.runtime.State;

/**
 * Supplies the current emoji readiness value; EmojiCompatHolder shows how it changes.
 */
public interface EmojiCompatSource {
    State getCompat();
}
