/*
 * Checked exception carrying no data; getMessage returns a fixed text.
 */
package pirate.reader.read;

public final class NoPreviousPageException extends Exception {

    private static final long serialVersionUID = 694997562085360444L;

    public NoPreviousPageException() {
        super();
    }

    @Override
    public final String getMessage() {
        return "no previous page!";
    }

}
