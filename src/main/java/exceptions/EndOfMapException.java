/*
 * Checked exception with no fields or message of its own; only its type distinguishes it.
 */
package exceptions;

public class EndOfMapException extends Exception {

	private static final long serialVersionUID = 1L;

}
