package app.richtext;

import J.J0_2;

/**
 * Returns the same value forever. It is used with true once the emoji data has loaded.
 */
final class FixedBooleanValue implements J0_2 {
    private final boolean value;

    public FixedBooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return Boolean.valueOf(this.value);
    }
}
