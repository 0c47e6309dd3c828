package app.canteen

import java.time.LocalDate

/** One meal as the screens show it, built from [canteen.Meal] by the mappers. */
data class DetailModel(
    val id: String,
    val name: String,
    val canteenId: String,
    val canteenName: String,
    val date: LocalDate,
    val price: PriceModel,
    val section: String?,
    val category: String?,
    val tags: List<MealTag>,
    val urlDetail: String?,
    val imageUrl: String?,
    val notes: Map<String, List<String>>,
    val isFavorite: Boolean,
)
