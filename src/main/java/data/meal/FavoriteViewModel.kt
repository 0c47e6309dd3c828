package data.meal

import androidx.lifecycle.ViewModel
import app.canteen.Favorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The saved favourite meals, and the one last picked from them. */
class FavoriteViewModel(private val mealRepository: MealRepository) : ViewModel() {
    private val selected = MutableStateFlow<String?>(null)

    /** The id of the favourite picked last, null before any. */
    val selectedFavorite: StateFlow<String?> = selected.asStateFlow()

    fun favorites(): Flow<List<Favorite>> = mealRepository.getCanteenMeals()

    fun selectFavorite(id: String) {
        selected.value = id
    }
}
