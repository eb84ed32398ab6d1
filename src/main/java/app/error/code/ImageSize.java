/*
 * Enumerates two image size categories, BIG and SMALL, with nothing else.
 */
package app.error.code;

public enum ImageSize {
    BIG,
    SMALL
}
