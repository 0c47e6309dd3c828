package app.calendar;

import app.schedule.TimeSlot;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import java.util.NoSuchElementException;

public abstract class TimeSlots {
    // Quarter-hour starts, latest first.
    private static final Integer[] MINUTE_SLOTS = {45, 30, 15, 0};

    /**
     * Returns the slot starting at the latest quarter hour that is not after the current time.
     */
    public static final TimeSlot currentTimeSlot() {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        Integer[] slots = MINUTE_SLOTS;
        int length = slots.length;
        // Slots are checked latest first, so the first one not after the current minute is the
        // current quarter, e.g. 10:37 gives 10:30.
        for (int i = 0; i < length; i++) {
            Number minute = slots[i];
            if (minute.intValue() <= now.getMinute()) {
                LocalDateTime start = hour.withMinute(minute.intValue());
                return new TimeSlot(start);
            }
        }
        // Unreachable while the array contains 0, since every minute is at least 0.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
