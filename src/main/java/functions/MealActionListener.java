package functions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Called with a meal's id and the view that was tapped. */
public interface MealActionListener extends Function2<String, View, Unit> {
}
