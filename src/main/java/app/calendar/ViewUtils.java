/*
 * Static view helpers for visibility and for converting dp to pixels with the system display
 * metrics.
 */
package app.calendar;

import android.content.res.Resources;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {}

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static int dpToPx(int dp) {
        // For example, 10 dp at density 2.625 is 26.25, which rounds to 26 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
