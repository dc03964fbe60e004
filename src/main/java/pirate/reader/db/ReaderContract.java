/*
 * Declares an empty final class with no members or behavior.
 */
package pirate.reader.db;

public final class ReaderContract {
}
