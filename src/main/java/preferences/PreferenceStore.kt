package preferences

import app.canteen.CanteenModel
import app.data.CanteenRepository
import kotlinx.coroutines.flow.Flow

/** The selected canteen, as the picker highlights it. */
class PreferenceStore(canteenRepository: CanteenRepository) {
    val selectedCanteen: Flow<CanteenModel?> = canteenRepository.observeSelectedCanteen()
}
