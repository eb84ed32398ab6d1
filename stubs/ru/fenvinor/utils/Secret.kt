// Stand-in for the app's secret store, which the release build reads from native code that is not in
// the tree. It holds no secrets: every lookup answers null, and callers fall back to their default.
package ru.fenvinor.utils

object Secret {
    @JvmStatic
    fun getSecret(name: String, platform: String): String? = null
}
