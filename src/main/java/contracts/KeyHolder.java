package contracts;

/** A holder of key material. */
public interface KeyHolder {
}
