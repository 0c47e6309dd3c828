package contracts;

/** A source of key material. */
public interface KeySource {
}
