package app.richtext;

import androidx.compose.runtime.State;

/**
 * Returns the same value forever. It is used with true once the emoji data has loaded.
 */
final class FixedBooleanValue implements State<Boolean> {
    private final boolean value;

    public FixedBooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return Boolean.valueOf(this.value);
    }
}
