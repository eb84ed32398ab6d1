/*
 * Pairs a phone number string with whether that number is confirmed.
 */
package app.domain.download

data class PhoneNumber(
    val number: String,
    val isConfirmed: Boolean,
)
