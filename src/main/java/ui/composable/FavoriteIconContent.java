/*
 * Draws the star inside the meal card's favorite button, choosing the filled star when isFavorite
 * is true and the outline star otherwise, and tinting it with AppColors' favorite tint. Compose
 * calls invoke with a composer and boxed change flags, and Content unpacks them.
 */
package ui.composable;

import F.I_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.ixlero.mensaplus.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.theme.AppColors;

final class FavoriteIconContent extends Lambda implements Function2 {
    final boolean isFavorite;

    FavoriteIconContent(boolean isFavorite) {
        super(2);
        this.isFavorite = isFavorite;
    }

    public final void Content(Composer composer, int flags) {
        // Same early exit as the card body: skips drawing when flags & 11 == 2 and the composer is skipping.
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace key 1893189331 is the same key MealCardEntry gives composableLambda when it wraps
        // this lambda.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1893189331, flags, -1, "com.example.mensaplus.ui.composable.MealCardEntry.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MealCardEntry.kt:99)");
        }
        // The drawable id is picked on every composition from the captured flag, so a new instance
        // with a changed isFavorite swaps the icon.
        I_2.a(PainterResources_androidKt.painterResource(this.isFavorite ? R.drawable.ic_star : R.drawable.ic_star_outline, composer, 0), null, null, AppColors.getFavoriteIconTint(), composer, 3128, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Compose passes the change flags boxed as a Number, so they are unboxed before Content
        // runs.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
