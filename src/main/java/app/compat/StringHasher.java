/*
 * Returns a string's hash via String.hashCode; a null argument throws.
 */
package app.compat;

/**
 * String hashing used from level 5 on.
 */
final class StringHasher {
    static int computeHash(String in) {
        return in.hashCode();
    }
}
