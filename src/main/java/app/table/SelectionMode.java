/*
 * Each mode carries its lowercase name as code: paging or select.
 */
package app.table;

public enum SelectionMode {
	PAGING("paging"),

	SELECT("select");

	public final String code;

	SelectionMode(String code) {
		this.code = code;
	}
}
