package app.calendar;

import app.canteen.MealTag;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps a meal tag to its drawable resource id, or null when the tag has no icon.
 */
public final class FoodIconMapper {
    public static final FoodIconMapper INSTANCE = new FoodIconMapper();

    private FoodIconMapper() {}

    public final Integer iconFor(MealTag tag) {
        // This default icon is kept for VEGETARIAN and NO_MEAT, which share it. UNKNOWN returns
        // null, so callers must handle a missing icon.
        Integer icon = 2131230848;
        switch (tag) {
            case ALCOHOL:
                icon = 2131230808;
                break;
            case VEGETARIAN:
            case NO_MEAT:
                break;
            case VEGAN:
                icon = 2131230942;
                break;
            case PORK:
                icon = 2131230937;
                break;
            case BEEF:
                icon = 2131230936;
                break;
            case GARLIC:
                icon = 2131230892;
                break;
            case UNKNOWN:
                icon = null;
                break;
            default:
                // Reached for any MealTag constant without a branch above; a null tag throws
                // before the switch.
                throw new NoWhenBranchMatchedException();
        }
        return icon;
    }
}
