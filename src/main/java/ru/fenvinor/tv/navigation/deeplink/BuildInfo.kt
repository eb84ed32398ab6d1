package ru.fenvinor.tv.navigation.deeplink

/**
 * The kind of build. This build has one variant, the release one, so the checks that only debug
 * builds make (crashing on an unexpected link or element type) stay off.
 */
object BuildInfo {

    private const val DEBUG = false

    @JvmStatic
    fun isDebug(): Boolean = DEBUG
}
