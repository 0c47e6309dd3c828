package app.calendar;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Week-based date helpers; weeks start on Monday.
 */
public final class WeekCalendar {
    public static final WeekCalendar INSTANCE = new WeekCalendar();
    // Compact yyyyMMdd form used as a numeric id for a date.
    private static final DateTimeFormatter ID_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd");

    private WeekCalendar() {}

    /** Days since 1970-01-01, as the database stores a date. */
    public static long localDateToLong(LocalDate date) {
        return date.toEpochDay();
    }

    public static LocalDate longToLocalDate(long epochDay) {
        return LocalDate.ofEpochDay(epochDay);
    }

    /**
     * Returns the Monday of the week that contains the given date. The day-of-week ordinal is 0 for
     * Monday, so subtracting it lands on Monday.
     */
    private final LocalDate startOfWeek(LocalDate date) {
        return date.plusDays(-(long) dayOfWeekIndex(date));
    }

    /**
     * 0 for Monday up to 6 for Sunday, because DayOfWeek constants are declared Monday first.
     */
    public final int dayOfWeekIndex(LocalDate date) {
        return date.getDayOfWeek().ordinal();
    }

    public static LocalDate today() {
        return LocalDate.now();
    }

    public final LocalDate dateOf(int year, int month, int day) {
        return LocalDate.of(year, month, day);
    }

    public final LocalDate[] weekDaysOf(LocalDate date) {
        LocalDate start = startOfWeek(date);
        // Seven consecutive days, Monday through Sunday.
        return daysFrom(start, 1);
    }

    private final LocalDate currentWeekStart() {
        return startOfWeek(today());
    }

    private final LocalDate nextMonday() {
        LocalDate today = today();
        // Always a later date: on a Monday (index 0) this adds 7, on a Sunday (index 6) it adds 1.
        return today.plusDays(7 - dayOfWeekIndex(today));
    }

    public final LocalDate[] currentAndNextWeeks() {
        // Fourteen days, this week and next, starting on this week's Monday.
        return daysFrom(currentWeekStart(), 2);
    }

    private final LocalDate[] nextWeekDays() {
        return daysFrom(nextMonday(), 1);
    }

    private final LocalDate[] daysFrom(LocalDate start, int numWeeks) {
        ArrayList<LocalDate> days = new ArrayList<>();
        int count = numWeeks * 7;
        // numWeeks of zero or less yields an empty array.
        for (int i = 0; i < count; i++) {
            days.add(start.plusDays(i));
        }
        return days.toArray(new LocalDate[0]);
    }

    public final boolean isInNextWeek(LocalDate date) {
        // today is read on every call, so the answer changes at midnight.
        return Arrays.asList(nextWeekDays()).contains(date);
    }

    public final boolean isInCurrentWeek(LocalDate date) {
        return Arrays.asList(weekDaysOf(today())).contains(date);
    }

    /**
     * Inverse of toIdNumber. Throws DateTimeParseException when the digits do not form a valid
     * date.
     */
    public final LocalDate fromIdNumber(long id) {
        return LocalDate.parse(String.valueOf(id), ID_FORMATTER);
    }

    public final long toIdNumber(LocalDate date) {
        // Month and day are zero-padded, so month 3, day 5 ends in 0305. For four-digit years the
        // long sorts like the date.
        String id = date.format(ID_FORMATTER);
        return Long.parseLong(id);
    }

    public final LocalDate parseWebDate(String fromWebString) {
        // Expects full German weekday and month names whatever the device locale. Any other text
        // throws DateTimeParseException.
        return LocalDate.parse(fromWebString,
                DateTimeFormatter.ofPattern("EEEE, d. MMMM yyyy", Locale.GERMANY));
    }
}
