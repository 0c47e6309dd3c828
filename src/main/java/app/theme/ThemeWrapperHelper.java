/*
 * Wraps a view's context in the theme overlay named by its themeOverlay attribute, then layers any
 * theme given in the layout on top. wrapContext reads the overlay first and returns the context
 * unchanged when no overlay is set or the context already uses it. The two private readers each
 * obtain and recycle their own TypedArray.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.Attrs;

public abstract class ThemeWrapperHelper
{
    private static final int[] themeAttrs = new int[] { android.R.attr.theme, Attrs.theme };
    private static final int[] styleAttrs = new int[] { Attrs.themeOverlay };

    private static int resolveThemeStyleId(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int theme = a.getResourceId(0, 0);
        // android:theme wins, and the app theme attribute is read only when the first resolves to
        // 0.
        if (theme == 0)
            theme = a.getResourceId(1, 0);
        a.recycle();
        return theme;
    }

    private static int readStyleResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleResId = ta.getResourceId(0, 0);
        ta.recycle();
        return styleResId;
    }

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        int themeTokenId = readStyleResId(context, attrs, defStyleAttr, defStyleRes);
        // Prevents stacking a second wrapper with the same overlay.
        boolean themeApplied =
            context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeTokenId;
        if (themeTokenId != 0 && !themeApplied)
        {
            Context wrapped = new ContextThemeWrapper(context, themeTokenId);
            // The theme style is resolved against the original context, not the wrapper
            int themeStyleId = resolveThemeStyleId(context, attrs);
            if (themeStyleId != 0)
                wrapped.getTheme().applyStyle(themeStyleId, true);
            return wrapped;
        }
        return context;
    }
}
