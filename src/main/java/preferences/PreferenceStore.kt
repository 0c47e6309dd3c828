package preferences

import app.canteen.Canteen2
import app.data.CanteenRepository
import kotlinx.coroutines.flow.Flow

/** The selected canteen, as the picker highlights it. */
class PreferenceStore(canteenRepository: CanteenRepository) {
    val selectedCanteen: Flow<Canteen2?> = canteenRepository.observeSelectedCanteen()
}
