package app.calendar;

import android.content.Context;

import com.ixlero.mensaplus.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public abstract class DateFormats {

    /**
     * Midnight of the date in the device's current zone, so the same date gives different millis
     * on devices set to other zones.
     */
    public static final long toEpochMillis(LocalDate date) {
        return date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static final String formatDate(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("dd.MM (EEE)"));
    }

    /**
     * Like formatDate, but shows a localized label instead of the weekday when the date is today.
     */
    public static final String formatDateLabel(LocalDate date, Context context) {
        if (date.equals(WeekCalendar.INSTANCE.today())) {
            // Quotes make the formatter print the localized label literally instead of reading its
            // letters as pattern symbols; an apostrophe in the label is doubled to stay literal.
            return date.format(DateTimeFormatter.ofPattern("dd.MM '(" + context.getString(R.string.today).replace("'", "''") + ")'"));
        }
        return formatDate(date);
    }
}
