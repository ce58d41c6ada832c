package lib.version.message;

/**
 * Marks a type that messages come from.
 */
public interface MessageSource {
}
