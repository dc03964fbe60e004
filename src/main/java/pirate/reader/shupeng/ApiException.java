package pirate.reader.shupeng;

public final class ApiException extends Exception {

	private static final long serialVersionUID = 227794155769558064L;

	/**
	 * Constructs a new {link ApiException} with the current stack trace
	 * and the specified detail message.
	 *
	 * @param detailMessage the detail message for this exception.
	 */
	public ApiException(String detailMessage) {

		super(detailMessage);
	}

	/**
	 * Both fields start at -1, and the constructor never sets them.
	 */
	private int code = -1;
	private int detail = -1;
}
