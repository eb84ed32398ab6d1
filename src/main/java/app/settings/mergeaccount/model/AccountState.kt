/*
 * Describes an account as either just an id or logged in with phone, email and a device count kept
 * as text.
 */
package app.settings.mergeaccount.model

sealed class AccountState {
    abstract val accountId: String

    data class Empty(override val accountId: String) : AccountState()

    data class Logged(
        override val accountId: String,
        val userPhone: String,
        val userEmail: String,
        val connectedDeviceCount: String
    ) : AccountState()
}
