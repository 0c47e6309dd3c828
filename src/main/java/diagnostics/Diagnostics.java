package diagnostics;

/** Checks a detection step starts with; this build has none to make. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void check() {
    }
}
