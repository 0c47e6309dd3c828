/*
 * Chooses a drawable icon for a MealTag by starting from the vegetarian icon and replacing it per
 * tag.
 */
package app.calendar;

import app.canteen.MealTag;

import com.ixlero.mensaplus.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps a meal tag to its drawable resource id, or null when the tag has no icon.
 */
public final class FoodIconMapper {
    public static final FoodIconMapper INSTANCE = new FoodIconMapper();

    private FoodIconMapper() {}

    public final Integer iconFor(MealTag tag) {
        // The vegetarian icon is the starting value, so VEGETARIAN and NO_MEAT both return it by
        // leaving it unchanged.
        Integer icon = R.drawable.ic_vegetarian;
        switch (tag) {
            case ALCOHOL:
                icon = R.drawable.ic_alcohol;
                break;
            case VEGETARIAN:
            case NO_MEAT:
                break;
            case VEGAN:
                icon = R.drawable.ic_vegan;
                break;
            case PORK:
                icon = R.drawable.ic_pork;
                break;
            case BEEF:
                icon = R.drawable.ic_beef;
                break;
            case GARLIC:
                icon = R.drawable.ic_garlic;
                break;
            case UNKNOWN:
                // UNKNOWN returns null, so callers must handle a missing icon.
                icon = null;
                break;
            default:
                // Any enum value not listed above throws instead of falling back to an icon.
                throw new NoWhenBranchMatchedException();
        }
        return icon;
    }
}
