package calendar

import app.calendar.DateFormats
import java.time.LocalDate

/** Kotlin form of [DateFormats.formatDate]. */
fun LocalDate.formatDate(): String = DateFormats.formatDate(this)
