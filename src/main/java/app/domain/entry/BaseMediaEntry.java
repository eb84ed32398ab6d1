package app.domain.entry;

public abstract class BaseMediaEntry extends BaseState {

	public BaseMediaEntry() {
		this(null, null, null, false, 8);
	}

	/**
	 * @param defaultsMask битовая маска параметров со значением по умолчанию; бит 8 сбрасывает isFeatured в false
	 */
	public BaseMediaEntry(final String name, final Long startTime, final Long endTime, final boolean isFeatured, final int defaultsMask) {
		// Passes null to the parent constructor; name and the start and end times are not stored
		// here.
		super();
		// When bit 8 of defaultsMask is set, isFeatured becomes false whatever was passed; for
		// example, a mask of 8 always gives false.
		this.isFeatured = (defaultsMask & 8) != 0 ? false : isFeatured;
	}

	public final boolean isFeatured;
}
