/*
 * Empty final class with no fields or methods.
 */
package pirate.reader.db;

public final class ReaderDbUris
{
}
