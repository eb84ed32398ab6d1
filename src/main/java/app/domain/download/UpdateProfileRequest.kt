/*
 * Carries an optional id and phone for a profile update, both defaulting to null.
 */
package app.domain.download

data class UpdateProfileRequest(
    val id: String? = null,
    val phone: String? = null
)
