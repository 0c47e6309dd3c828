package app.richtext;

import J.J0_2;

/**
 * Supplies the current emoji readiness value; EmojiCompatHolder shows how it changes.
 */
public interface EmojiCompatSource {
    J0_2 getCompat();
}
