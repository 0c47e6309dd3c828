package services;

/** A secure messaging session's log. */
public interface Logger {
}
