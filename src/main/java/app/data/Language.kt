package app.data

/** The language of the menus' content. */
enum class Language(val tag: String) {
    GERMAN("de"), ENGLISH("en");

    companion object {
        fun fromTag(tag: String): Language = entries.firstOrNull { it.tag == tag } ?: GERMAN
    }
}
