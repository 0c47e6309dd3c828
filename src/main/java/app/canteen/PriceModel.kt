package app.canteen

/** A meal's price: the given text, or the group prices (students, employees, pupils, others). */
data class PriceModel(
    val price: String?,
    val studentPrice: Float?,
    val employeePrice: Float?,
    val pupilPrice: Float?,
    val otherPrice: Float?,
) {
    val text: String?
        get() = price ?: listOfNotNull(studentPrice, employeePrice, pupilPrice, otherPrice)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" / ") { String.format(java.util.Locale.GERMANY, "%.2f €", it) }
}
