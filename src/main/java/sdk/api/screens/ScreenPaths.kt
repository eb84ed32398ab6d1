package sdk.api.screens

/**
 * Screen paths that analytics events carry as their source: the segments joined with "/".
 */
fun screenPath(vararg segments: String): String = segments.joinToString(separator = "/")

/** The path of the settings screen. */
fun settingsScreen(): String = screenPath("settings")
