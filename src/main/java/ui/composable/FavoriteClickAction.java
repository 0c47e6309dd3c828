/*
 * Adapts a favorite-button callback to a zero-argument Kotlin function: invoke() runs the stored
 * callback through run() and returns Unit, which IconButton's onClick expects.
 */
package ui.composable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FavoriteClickAction extends Lambda implements Function0 {
    final Function0 onFavoriteClick;

    FavoriteClickAction(Function0 onFavoriteClick) {
        super(0);
        this.onFavoriteClick = onFavoriteClick;
    }

    public final void run() {
        this.onFavoriteClick.invoke();
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
