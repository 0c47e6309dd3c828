/*
 * Provides Room column converters in pairs, each pair turning one type into a storable value and
 * back. String lists are stored as JSON text, LocalDate as a long through WeekCalendar, and
 * ZonedDateTime as epoch seconds. Null passes through unchanged in both directions.
 */
package app.canteen.convert

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import app.calendar.WeekCalendar
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

@ProvidedTypeConverter
class TypeConverters {
    @TypeConverter
    fun encodeStringList(list: List<String>?): String? {
        return list?.let {
            Json.encodeToString<List<String>>(it)
        }
    }

    @TypeConverter
    fun decodeStringList(json: String?): List<String>? {
        // Unlike the mapper helpers, this doesn't catch decoding errors, so they reach the Room
        // query.
        return json?.let {
            Json.decodeFromString<List<String>?>(it)
        }
    }

    @TypeConverter
    fun localDateToEpochDay(date: LocalDate?): Long? {
        return date?.let { WeekCalendar.localDateToLong(it) }
    }

    @TypeConverter
    fun epochDayToLocalDate(epochDay: Long?): LocalDate? {
        return epochDay?.let { WeekCalendar.longToLocalDate(it) }
    }

    @TypeConverter
    fun zonedDateTimeToEpochSecond(date: ZonedDateTime?): Long? {
        // Fractional seconds and the original zone are dropped.
        return date?.toEpochSecond()
    }

    @TypeConverter
    fun epochSecondToZonedDateTime(epochSecond: Long?): ZonedDateTime? {
        // The value is rebuilt in the device's current default zone, so the same stored number can
        // show a different local time after a zone change.
        return epochSecond?.let {
            ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(it),
                ZoneId.systemDefault()
            )
        }
    }
}
