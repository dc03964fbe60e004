/*
 * Declares an empty final class with no members and no behavior.
 */
package pirate.reader.prefs;

public final class EmptyHolder {
}
