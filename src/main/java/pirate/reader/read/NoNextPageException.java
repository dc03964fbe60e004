/*
 * Checked exception carrying no data; getMessage returns a fixed text.
 */
package pirate.reader.read;

public final class NoNextPageException extends Exception {

    private static final long serialVersionUID = -2433545784525217278L;

    public NoNextPageException() {
        super();
    }

    @Override
    public final String getMessage() {
        return "no next page!";
    }

}
