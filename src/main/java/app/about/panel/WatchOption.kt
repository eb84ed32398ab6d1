/*
 * Describes which watch buttons and which progress an event offers, as a sealed subtype of
 * AboutState. The base constructor defaults every property to null or false, and each variant
 * overrides only what it has, so anything it leaves unset falls back to those defaults.
 * EmptyContentParams overrides nothing and keeps every default.
 */
package app.about.panel

sealed class WatchOption(
    override val button: AboutState.Button2? = null,
    open val secondaryButton: AboutState.Button2? = null,
    open val playbackTimeMark: Long? = null,
    open val duration: Long? = null,
    open val isWatched: Boolean = false,
) : AboutState() {

    data class WatchProgress(
        val primaryButton: AboutState.Button2,
        override val secondaryButton: AboutState.Button2?,
        override val playbackTimeMark: Long,
        override val duration: Long,
        override val isWatched: Boolean,
    ) : WatchOption() {
        override val button: AboutState.Button2
            get() = primaryButton

        override fun toString(): String =
            "Watch(primaryButton=$primaryButton, secondaryButton=$secondaryButton, " +
                "playbackTimeMark=$playbackTimeMark, duration=$duration, isWatched=$isWatched)"
    }

    /**
     * Overrides only the button, so secondaryButton, playbackTimeMark and duration stay null and
     * isWatched stays false.
     */
    data class TvodOption(
        val primaryButton: AboutState.Button2,
    ) : WatchOption() {
        override val button: AboutState.Button2
            get() = primaryButton

        override fun toString(): String = "Tvod(primaryButton=$primaryButton)"
    }

    data class SvodOption(
        val primaryButton: AboutState.Button2,
    ) : WatchOption() {
        override val button: AboutState.Button2
            get() = primaryButton

        override fun toString(): String = "Svod(primaryButton=$primaryButton)"
    }

    /**
     * Not a data class; the Svod button becomes the primary button and the Tvod button the
     * secondary one, both read once at construction.
     */
    class TvodSvodOption(
        tvod: TvodOption,
        svod: SvodOption,
    ) : WatchOption() {
        override val button: AboutState.Button2 = svod.primaryButton

        override val secondaryButton: AboutState.Button2 = tvod.primaryButton
    }
}

/**
 * The watch option of an event without content: no buttons and no playback data.
 */
object EmptyContentParams : WatchOption()
