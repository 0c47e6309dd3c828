package source;

/** A source of key material. */
public interface KeySource {
}
