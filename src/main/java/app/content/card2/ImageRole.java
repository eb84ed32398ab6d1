/*
 * Image roles as bare constants, with no per-constant data attached.
 */
package app.content.card2;

/**
 * Тип картинки
 */
public enum ImageRole {
	BACKGROUND,
	COVER,
	MULTISVOD_LOGO,
	PORTRAIT_COVER,
	PORTRAIT,
	BACKGROUND_SPECIAL,
	COVER_FOCUS,
	LOGO,
	TITLE
}
