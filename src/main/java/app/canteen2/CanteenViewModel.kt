/*
 * Shows the selected canteen's name and which page is open, and handles picking a canteen. A pick
 * records the choice, fetches that canteen and stores it when one is found, then hides the detail
 * view once loading has finished.
 */
package app.canteen2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.data.CanteenRepository
import data.meal.CanteenStore
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CanteenViewModel(
    private val canteenRepository: CanteenStore,
    private val canteenPickerService: CanteenRepository,
): ViewModel() {
    val selectedCanteenName: LiveData<String?> by lazy {
        canteenPickerService
            .observeSelectedCanteen()
            .map { it?.name }
            .asLiveData(viewModelScope.coroutineContext)
    }

    val menuState = MutableLiveData<PageState>(PageState.MENU)
    val detailVisible = MutableLiveData<Boolean>(false)

    private suspend fun loadCanteen(canteenName: String) {
        // The choice is recorded before the fetch, so it stays even when no canteen is found.
        canteenPickerService.select(canteenName)
        // Store the fetched canteen only if one was found
        val canteen = canteenRepository.fetchCanteen(canteenName)
        if(canteen != null) {
            canteenRepository.storeCanteen(canteen)
        }
    }
    override fun onCleared() {
        super.onCleared()
    }

    fun selectCanteen(canteenName: String?) {
        viewModelScope.launch {
            // A null name launches nothing useful and leaves detailVisible unchanged.
            if(canteenName != null) {
                loadCanteen(canteenName)
                detailVisible.value = false
            }
       }
    }

    fun setDetailMode(showDetail: Boolean) {
        // Only menuState changes here, and detailVisible is left as it was.
        menuState.value = if(showDetail){ PageState.CANTEEN_DETAIL } else { PageState.MENU }
    }
}
