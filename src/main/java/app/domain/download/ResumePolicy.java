/*
 * Each policy carries an int value equal to its ordinal, 0 to 2.
 */
package app.domain.download;

public enum ResumePolicy {
	AUTO(0),
	FROM_BEGINNING(1),
	ASK_EVERY_TIME(2);

	public final int value;

	ResumePolicy(int value) {
		this.value = value;
	}
}
