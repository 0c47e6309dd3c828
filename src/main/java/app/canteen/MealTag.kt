package app.canteen

enum class MealTag {
    ALCOHOL, VEGETARIAN, NO_MEAT, VEGAN, PORK, BEEF, GARLIC, UNKNOWN;

    companion object {
        /** "vegan", "No meat" or "NO_MEAT"; anything else is [UNKNOWN]. */
        @JvmStatic
        fun fromString(value: String): MealTag =
            entries.firstOrNull { it.name.equals(value.trim().replace(' ', '_'), ignoreCase = true) } ?: UNKNOWN
    }
}
