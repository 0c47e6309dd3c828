package ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.canteen.MealTag

/** The meal card under the names its Kotlin callers use; the card itself is [MealCardEntryKt.MealCardEntry]. */
@Composable
fun MealCardEntry(
    baseId: String,
    urlPicture: String?,
    name: String,
    price: String?,
    chips: List<MealTag>,
    favorite: Boolean,
    favoriteClick: () -> Unit,
    onClick: () -> Unit,
) = MealCardEntryKt.MealCardEntry(baseId, urlPicture, name, price, chips, favorite, onClick, favoriteClick, currentComposer, 0)
