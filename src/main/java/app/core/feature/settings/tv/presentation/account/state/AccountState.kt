package app.core.feature.settings.tv.presentation.account.state

/**
 * What the settings account screen shows for the signed-in user. [Logout] is the account that may
 * sign out on this device; [Merge] the one that may only connect (merge) other devices.
 */
sealed class AccountState {
    abstract val phone: String?
    abstract val email: String?
    abstract val accountId: String?
    abstract val connectedDevicesCount: Int?

    data class Logout(
        override val phone: String?,
        override val email: String?,
        override val accountId: String?,
        override val connectedDevicesCount: Int?
    ) : AccountState()

    data class Merge(
        override val phone: String?,
        override val email: String?,
        override val accountId: String?,
        override val connectedDevicesCount: Int?
    ) : AccountState()
}
