/*
 * Each token kind carries a code string identical to its constant name.
 */
package app.content.card2;

public enum TokenKind {
	TEMP("TEMP"),

	PIN("PIN"),

	PERSISTENT("PERSISTENT");

	public final String code;

	TokenKind(String code) {
		this.code = code;
	}
}
