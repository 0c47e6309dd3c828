/*
 * Builds the meal list for one fixed date from the selected canteen and exposes it as LiveData,
 * with an optional native ad attached. Each canteen emission first posts a refreshing flag and
 * starts a network refresh, then switches to the repository's meals for that canteen. Each
 * transformLatest step cancels the previous inner flow when a new value arrives, so an old
 * canteen's meals or ads stop updating the state. The click handlers travel inside the UI state
 * and report back through the one-shot events stream or the favorites in the repository.
 */
package app.meal.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.canteen.DetailModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.AdSource
import app.data.CanteenRepository
import base.SingleLiveEvent
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import data.meal.MealRepository
import logging.Logger

internal class MealListViewModel(
    private val analytics: FirebaseAnalytics,
    private val mealRepository: MealRepository,
    private val canteenPickerService: CanteenRepository,
    private val adService: AdSource,
    private val date: LocalDate,
) : ViewModel() {

    companion object {
        const val SIZE = 8
    }

    val events = SingleLiveEvent<MealListAction>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val mealsState: LiveData<MealListUiState> = canteenPickerService.observeSelectedCanteen()
        .onEach { curCanteen ->
            if (curCanteen == null) return@onEach
            events.postValue(MealListAction.SetRefreshing(true))
            refreshMeals()
        }
        .transformLatest { curCanteen ->
            val mealsFlow = curCanteen?.let {
                Logger.info("${it.name} got")
                mealRepository.getMealsByDate(it.id, date)
            } ?: flowOf(emptyList())

            emitAll(mealsFlow)
        }
        .transformLatest { meals ->
            // ads are only requested when there are meals to show
            emitAll(
                when {
                    // Because observeAds starts with null, meals render at once without an ad, and
                    // each ad that loads later re-emits the whole state.
                    meals.isNotEmpty() -> observeAds().map { ad -> toUiState(meals, ad) }
                    else -> flowOf(toUiState(emptyList(), null))
                }
            )
        }
        .asLiveData(viewModelScope.coroutineContext)

    private fun observeAds() = adService
        .loadAds(adService.createRequest())
        .onStart { emit(null) }

    private fun groupMealsBySection(meals: List<DetailModel>): List<MealSection> {
        if (meals.isEmpty()) return emptyList()

        // Null and blank section names share the null key, so meals with section "" or null fall
        // into one group.
        val grouped = meals.groupBy { meal ->
            meal.section?.takeIf { it.isNotBlank() }
        }

        // Meals inside each group are sorted by name before the groups themselves are sorted.
        return grouped.map { (sectionName, mealList) ->
            MealSection(
                sectionName,
                mealList.sortedBy { it.name }
            )
        }.sortedBy { it.name }
    }

    private fun onMealClicked(mealId: String, view: View) {
        events.postValue(MealListAction.OpenMealDetail(mealId, view))
    }

    private fun onMealFavoriteClicked(mealId: String) {
        viewModelScope.launch {
            // An unknown id does nothing, so neither analytics nor favorites change.
            val meal = mealRepository.getMeal(mealId) ?: return@launch

            // Toggles the favorite based on the stored flag, logging a matching analytics event
            // first.
            if (meal.isFavorite) {
                analytics.logEvent("Dislike_Meal", null)
                mealRepository.removeFavorite(meal.name)
            } else {
                analytics.logEvent("Like_Meal", null)
                mealRepository.addFavorite(mealId)
            }
        }
    }

    private fun toUiState(meals: List<DetailModel>, ad: NativeAd?) =
        MealListUiState(
            groupMealsBySection(meals),
            ad,
            ::onMealFavoriteClicked,
            ::onMealClicked
        )

    fun refreshMeals() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits one second on the IO dispatcher before reading the current selection.
            delay(1000)
            // With no canteen selected, the refreshing flag is cleared and nothing is fetched.
            val canteenId = canteenPickerService.getSelectedCanteen()?.id ?: return@launch events.postValue(MealListAction.SetRefreshing(false))
            try {
                mealRepository.refreshMeals(canteenId, date)
                events.postValue(MealListAction.SetRefreshing(false))
            } catch (e: Exception) {
                // On failure the exception message is posted, which may be null.
                events.postValue(MealListAction.ShowError(e.message))
                Logger.error(e, "refresh meal list error")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
