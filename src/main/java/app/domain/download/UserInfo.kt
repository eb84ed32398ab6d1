/*
 * Holds user profile details where every field is nullable and defaults to null, so any subset may
 * be set.
 */
package app.domain.download

data class UserInfo(
    val id: String? = null,
    val accountId: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val connectedDevicesCount: Int? = null,
    val isLogoutAvailable: Boolean? = null
)
