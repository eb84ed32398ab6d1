package app.scope.device

import app.scope.ScopeNames

/**
 * Provider type looked up from the device config scope. [DeviceConfig] holds the values read
 * through it.
 */
interface DeviceConfigProvider {

    /**
     * The app's version name, as shown to the user and sent to the server.
     */
    val version: String

    val versionCode: Int

    companion object {
        /**
         * The client version sent with authorisation: the version name of the provider in the device
         * config scope.
         */
        val authVersion: String
            get() = ScopeNames.deviceConfigScope.getScope().getInstance(DeviceConfigProvider::class.java).version
    }
}
