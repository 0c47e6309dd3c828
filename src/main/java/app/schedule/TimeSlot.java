package app.schedule;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.time.LocalDateTime;

/**
 * Glide options whose signature is the start of a time slot, so a cached image is reloaded once a
 * new slot begins.
 */
public final class TimeSlot extends RequestOptions {
    public TimeSlot(LocalDateTime start) {
        signature(new ObjectKey(start));
    }
}
