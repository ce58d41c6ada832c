/*
 * Declares an empty package-private final class with no members.
 */
package app.compat;

final class ClipboardLegacyStub {
}
