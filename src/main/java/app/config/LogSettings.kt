package app.config

/**
 * Process-wide mutable log context. Fields hold null or false until something assigns them.
 */
object LogSettings {
    @JvmField var appVersion: String? = null
    @JvmField var crashlyticsEnabled: Boolean = false
    @JvmField var environment: String? = null
    @JvmField var sessionId: String? = null
    @JvmField var userKey: String? = null

    // Base address of the config server and the config path after it; TvApp sets them from its
    // resources, and the config URL setting overrides both when it is set.
    @JvmField var configServerUrl: String = ""
    @JvmField var configEndpoint: String = ""

    // Launch parameters of a preinstalled build, handed to the splash.
    @JvmField var preInstalledLabel: String = ""
    @JvmField var deviceSoftware: String = ""
}
