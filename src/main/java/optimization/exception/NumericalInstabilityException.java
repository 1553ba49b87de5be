/*
 * Unchecked exception for numerical instability, where every constructor ends in
 * RuntimeException's message-and-cause constructor.
 */
package optimization.exception;

@SuppressWarnings("serial")
public class NumericalInstabilityException extends RuntimeException {

	public NumericalInstabilityException() {
		this(null, null);
	}

	public NumericalInstabilityException(String message) {
		this(message, null);
	}

	public NumericalInstabilityException(Throwable cause) {
		// Passes a null message explicitly, so getMessage stays null instead of being taken from
		// the cause's toString.
		super(null, cause);
	}

	public NumericalInstabilityException(String messge, Throwable cause) {
		super(messge, cause);
	}
}
