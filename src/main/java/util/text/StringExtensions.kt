package util.text

/**
 * This string with [char] added at its end, unless it already ends with it (a base URL gets its
 * trailing slash this way).
 */
fun String.appendCharIfMissing(char: Char): String =
    if (endsWith(char)) this else this + char
