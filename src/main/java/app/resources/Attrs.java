package app.resources;

import com.ixlero.mensaplus.R;

/**
 * Theme attributes read when a view's context is wrapped in its theme overlay.
 */
public final class Attrs {
    /** A view's own theme, app:theme. */
    public static final int theme = R.attr.theme;
    /** The theme overlay a view's style names. */
    public static final int themeOverlay = R.attr.materialThemeOverlay;

    private Attrs() {
    }
}
