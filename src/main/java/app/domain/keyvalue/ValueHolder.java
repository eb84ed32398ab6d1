package app.domain.keyvalue;

public interface ValueHolder {

	/**
	 * Returns an untyped Object; callers must cast it.
	 */
	Object getValue();
}
