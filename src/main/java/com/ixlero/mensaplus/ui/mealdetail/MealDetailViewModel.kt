/*
 * Turns the repository's meal flow for one id into screen state for a meal detail view, with
 * callbacks for toggling the favourite and sharing. A flow error is logged and replaced by null,
 * which maps to the Empty state. Each non-null meal becomes a Showing state that carries formatted
 * fields and two lambdas. Sharing is reported through shareEvent, and favourite changes go to the
 * repository inside viewModelScope.
 */
package com.ixlero.mensaplus.ui.mealdetail

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import base.SingleLiveEvent
import calendar.formatDate
import app.canteen.DetailModel
import com.google.firebase.analytics.FirebaseAnalytics
import data.meal.MealRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class MealDetailViewModel(
    private val analytics: FirebaseAnalytics,
    private val mealRepository: MealRepository,
    private val mealId: String,
) : ViewModel() {
    /**
     * One-shot events for the screen, set only by the share callback inside mealState.
     */
    val shareEvent: SingleLiveEvent<MealDetailEvent> = SingleLiveEvent()

    /**
     * Converted with asLiveData in viewModelScope's context, so the flow is collected while
     * observers are active and each repository update yields a new state.
     */
    val mealState: LiveData<MealDetailState> = mealRepository.getMealFlow(mealId)
        .catch {
            Logger.d(it, "error when getting meal in meal detail, sending null as fallback")
            // After an error, emitting null ends the flow with the Empty state rather than failing
            // the collection.
            emit(null)
        }
        .map {
            if (it == null) {
                MealDetailState.Empty.INSTANCE
            } else {
                MealDetailState.Showing(
                    it.name,
                    it.canteenName,
                    it.date.formatDate(),
                    it.price.text,
                    it.imageUrl,
                    it.notes,
                    it.isFavorite,
                    {
                        // Captures the meal from this emission, so the toggle direction follows
                        // the isFavorite value shown in this state.
                        toggleFavourite(it)
                    },
                    // Sharing is only offered when the meal has a detail URL
                    if (it.urlDetail == null) null else {
                        { bitmap ->
                            analytics.logEvent(
                                "ShareMeal",
                                bundleOf(
                                    "canteenName" to it.canteenName,
                                    "mealName" to it.name
                                )
                            )
                            // The non-null assertion holds because this lambda is only built when
                            // urlDetail was non-null.
                            shareEvent.value = MealDetailEvent.OpenShare(
                                it.canteenName,
                                it.urlDetail!!,
                                it.name,
                                it.date.formatDate()
                            )
                        }
                    }
                )
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    private fun toggleFavourite(mealDetail: DetailModel) {
        // Changes no state here; an updated favourite status reaches the UI only through a new
        // emission of the meal flow.
        viewModelScope.launch {
            if (mealDetail.isFavorite) {
                mealRepository.removeFavorite(mealDetail.name)
            } else {
                mealRepository.addFavorite(mealDetail.id)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
