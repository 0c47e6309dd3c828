package data.meal

import androidx.lifecycle.ViewModel
import app.canteen.Favorite
import kotlinx.coroutines.flow.Flow

/** The saved favourite meals; a picked one leads to its stored meal. */
class FavoriteViewModel(private val mealRepository: MealRepository) : ViewModel() {
    fun favorites(): Flow<List<Favorite>> = mealRepository.getFavoriteMeals()

    /** The id of the stored meal of the picked favourite's name, null where none is stored. */
    suspend fun selectFavorite(id: String): String? = mealRepository.getFavoriteMealId(id)
}
