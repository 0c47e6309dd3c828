/*
 * Room DAO for balances read from the card: each read becomes a new row with a random id and the
 * current time, and the newest rows are streamed as app models.
 */
package data.meal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.canteen.convert.toCardRecordModels
import canteen.CardRecord
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The card balances read over NFC. */
@Dao
interface BalanceRepository {
    @Insert
    suspend fun insertRecord(record: CardRecord)

    /**
     * Emits again whenever card_records changes; the limit keeps only the count newest rows by
     * date.
     */
    @Query("SELECT * FROM card_records ORDER BY date DESC LIMIT :count")
    fun observeLatestRecords(count: Int): Flow<List<CardRecord>>

    /**
     * Callers pass only balance and currency; id and timestamp are filled in here.
     */
    suspend fun addRecord(balance: Double, currency: String) =
        insertRecord(CardRecord(UUID.randomUUID().toString(), ZonedDateTime.now(), balance, currency))

    /** The newest [count] records, newest first. */
    fun getLatestRecords(count: Int): Flow<List<app.canteen.CardRecord>> =
        observeLatestRecords(count).map { it.toCardRecordModels() }
}
