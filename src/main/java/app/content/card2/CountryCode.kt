/*
 * Enum of supported countries, each pairing a number with a short code.
 */
package app.content.card2

enum class CountryCode(
        val number: Int,
        val code: String
) {
    RUSSIA(0, "ru"),
    KAZAKHSTAN(1, "kz");

   companion object {
           /**
            * Exact, case-sensitive match on code; throws NoSuchElementException when no entry
            * matches.
            */
           fun fromCode(findValue: String): CountryCode = CountryCode.values().first { it.code == findValue }
   }
}
