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
import data.MealRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class MealDetailViewModel(
    private val analytics: FirebaseAnalytics,
    private val mealRepository: MealRepository,
    private val mealId: String,
) : ViewModel() {
    val shareEvent: SingleLiveEvent<MealDetailEvent> = SingleLiveEvent()

    /**
     * catch sits before map, so an upstream error becomes null and shows Empty; the flow then
     * ends, so later repository changes are not received.
     */
    val mealState: LiveData<MealDetailState> = mealRepository.observeMeal(mealId)
        .catch {
            Logger.d(it, "error when getting meal in meal detail, sending null as fallback")
            emit(null)
        }
        .map {
            // Both a missing meal and the error fallback land here.
            if (it == null) {
                MealDetailState.Empty
            } else {
                MealDetailState.Showing(
                    mealName = it.mealName,
                    canteen = it.canteenName,
                    date = it.date.formatDate(),
                    price = it.price.amount,
                    imageUrl = it.urlPic,
                    allergens = it.notes,
                    isFavourite = it.isFavorite,
                    onFavoriteClicked = {
                        toggleFavourite(it)
                    },
                    // Sharing is only offered when the meal has a detail URL
                    onShareClicked = if (it.urlDetail == null) null else {
                        { bitmap ->
                            analytics.logEvent(
                                "ShareMeal",
                                bundleOf(
                                    "canteenName" to it.canteenName,
                                    "mealName" to it.mealName
                                )
                            )
                            shareEvent.value = MealDetailEvent.OpenShare(
                                canteenName = it.canteenName,
                                urlDetail = it.urlDetail!!,
                                mealName = it.mealName,
                                date = it.date.formatDate()
                            )
                        }
                    }
                )
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    private fun toggleFavourite(mealDetail: DetailModel) {
        // Launched in viewModelScope, so the repository call is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch {
            if (mealDetail.isFavorite) {
                mealRepository.addFavourite(mealDetail.mealName)
            } else {
                mealRepository.removeFavourite(mealDetail.mealId)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
