/*
 * Models the availability states of an about panel item as a sealed hierarchy of ContentParams
 * subclasses. Each subclass keeps its own named fields and exposes them through shared overridden
 * properties such as button, subtitle, isLast and action. Callers can read those generic
 * properties or match on the subclass. Svod, Tvod, Unavailable, Watch and TvodRequired define
 * value equality over their constructor fields, while Combined merges an optional Tvod with a Svod
 * into one state.
 */
package app.about.panel

sealed class Availability : ContentParams() {

    /**
     * Maps title to subtitle, primaryButton to button, secondaryButton to secondaryImage,
     * isInBookmark to isLast and label to action; secondaryButton and label may be null.
     */
    class Svod(
        val title: String,
        val primaryButton: AboutState.Button2,
        val secondaryButton: AboutState.Button2?,
        @JvmField val isInBookmark: Boolean,
        val label: UiLabelModel?
    ) : Availability() {

        override val button: AboutState.Button2
            get() = primaryButton

        override val subtitle: String
            get() = title

        override val isLast: Boolean
            get() = isInBookmark

        override val action: UiLabelModel?
            get() = label

        override val secondaryImage: AboutState.Button2?
            get() = secondaryButton

        override fun toString(): String =
            "Svod(title=$title, primaryButton=$primaryButton, " +
                    "secondaryButton=$secondaryButton, isInBookmark=$isInBookmark, label=$label)"

        override fun equals(other: Any?): Boolean {
            // Equal only when all five fields match; nullable fields compare with ==, so two nulls
            // count as equal.
            return this === other
                    || other is Svod
                    && title == other.title
                    && primaryButton == other.primaryButton
                    && secondaryButton == other.secondaryButton
                    && isInBookmark == other.isInBookmark
                    && label == other.label
        }

        override fun hashCode(): Int {
            // Combines the same fields as equals, in declaration order with multiplier 31, so
            // equal objects hash alike; a null field adds 0, the flag adds 1 or 0, and Int
            // overflow simply wraps.
            var result = title.hashCode()
            result = 31 * result + primaryButton.hashCode()
            result = 31 * result + (secondaryButton?.hashCode() ?: 0)
            result = 31 * result + (if (isInBookmark) 1 else 0)
            result = 31 * result + (label?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Carries only a title, one button and the bookmark flag, and overrides neither action nor
     * secondaryImage.
     */
    class Tvod(
        val title: String,
        val primaryButton: AboutState.Button2,
        @JvmField val isInBookmark: Boolean
    ) : Availability() {

        override val button: AboutState.Button2
            get() = primaryButton

        override val subtitle: String
            get() = title

        override val isLast: Boolean
            get() = isInBookmark

        override fun toString(): String =
            "Tvod(title=$title, primaryButton=$primaryButton, isInBookmark=$isInBookmark)"

        override fun equals(other: Any?): Boolean {
            return this === other
                    || other is Tvod
                    && title == other.title
                    && primaryButton == other.primaryButton
                    && isInBookmark == other.isInBookmark
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + primaryButton.hashCode()
            result = 31 * result + (if (isInBookmark) 1 else 0)
            return result
        }
    }

    /**
     * Overrides no button, but its label is non-null, so action on this subclass never yields
     * null.
     */
    class Unavailable(
        val title: String,
        @JvmField val isInBookmark: Boolean,
        val label: UiLabelModel
    ) : Availability() {

        override val subtitle: String
            get() = title

        override val isLast: Boolean
            get() = isInBookmark

        override val action: UiLabelModel?
            get() = label

        override fun toString(): String =
            "Unavailable(title=$title, isInBookmark=$isInBookmark, label=$label)"

        override fun equals(other: Any?): Boolean {
            return this === other
                    || other is Unavailable
                    && title == other.title
                    && isInBookmark == other.isInBookmark
                    && label == other.label
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + (if (isInBookmark) 1 else 0)
            result = 31 * result + label.hashCode()
            return result
        }
    }

    /**
     * Also fills the name, isFirst and time range slots: subTitle goes to name while title goes to
     * subtitle, and isWatched goes to isFirst. For example, a playbackTimeMark of 600 with
     * duration 3600 gives fromTime 600 and toTime 3600.
     */
    class Watch(
        val title: String,
        val subTitle: String,
        val primaryButton: AboutState.Button2,
        val playbackTimeMark: Long,
        @JvmField val isWatched: Boolean,
        @JvmField val isInBookmark: Boolean,
        val duration: Long
    ) : Availability() {

        override val name: String
            get() = subTitle

        override val button: AboutState.Button2
            get() = primaryButton

        override val subtitle: String
            get() = title

        override val isFirst: Boolean
            get() = isWatched

        override val isLast: Boolean
            get() = isInBookmark

        override val fromTime: Long
            get() = playbackTimeMark

        override val toTime: Long
            get() = duration

        override fun equals(other: Any?): Boolean {
            return this === other
                    || other is Watch
                    && title == other.title
                    && subTitle == other.subTitle
                    && primaryButton == other.primaryButton
                    && playbackTimeMark == other.playbackTimeMark
                    && isWatched == other.isWatched
                    && isInBookmark == other.isInBookmark
                    && duration == other.duration
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + subTitle.hashCode()
            result = 31 * result + primaryButton.hashCode()
            // Long values hash by folding their high and low 32 bits together, so a change in
            // either half changes the result.
            result = 31 * result + playbackTimeMark.hashCode()
            result = 31 * result + (if (isWatched) 1 else 0)
            result = 31 * result + (if (isInBookmark) 1 else 0)
            result = 31 * result + duration.hashCode()
            return result
        }

        override fun toString(): String =
            "Watch(title=$title, subTitle=$subTitle, primaryButton=$primaryButton, " +
                    "playbackTimeMark=$playbackTimeMark, isWatched=$isWatched, " +
                    "isInBookmark=$isInBookmark, duration=$duration)"
    }

    /**
     * Holds the same three fields as Tvod, but equals checks the exact type, so a Tvod and a
     * TvodRequired with identical fields are never equal.
     */
    class TvodRequired(
        val title: String,
        val primaryButton: AboutState.Button2,
        @JvmField val isInBookmark: Boolean
    ) : Availability() {

        override val button: AboutState.Button2
            get() = primaryButton

        override val subtitle: String
            get() = title

        override val isLast: Boolean
            get() = isInBookmark

        override fun equals(other: Any?): Boolean {
            return this === other
                    || other is TvodRequired
                    && title == other.title
                    && primaryButton == other.primaryButton
                    && isInBookmark == other.isInBookmark
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + primaryButton.hashCode()
            result = 31 * result + (if (isInBookmark) 1 else 0)
            return result
        }

        override fun toString(): String =
            "TvodRequired(title=$title, primaryButton=$primaryButton, isInBookmark=$isInBookmark)"
    }

    /**
     * Copies its values once at construction and keeps no reference to the tvod or svod objects.
     * For example, tvod Tvod("Rent", A, false) and svod Svod("Sub", B, C, true, L) give title
     * "Rent", button B, secondaryImage A and isLast false. The action is tvod.action, or L if that
     * is null. The Svod's own secondaryButton C is dropped.
     */
    class Combined(
        tvod: Tvod?,
        svod: Svod
    ) : Availability() {

        /**
         * Title and bookmark flag prefer the Tvod and fall back to the Svod only when tvod is
         * null.
         */
        val title: String = tvod?.title ?: svod.title
        /**
         * The main button always comes from the Svod, whatever tvod is.
         */
        val primaryButton: AboutState.Button2 = svod.primaryButton
        val secondaryButton: AboutState.Button2? = tvod?.primaryButton
        @JvmField
        val isInBookmark: Boolean = tvod?.isInBookmark ?: svod.isInBookmark
        /**
         * Reads the Tvod's action property rather than a field, and falls back to the Svod label
         * when tvod is null or its action is null.
         */
        val label: UiLabelModel? = tvod?.action ?: svod.label

        override val button: AboutState.Button2
            get() = primaryButton

        override val subtitle: String
            get() = title

        override val isLast: Boolean
            get() = isInBookmark

        override val action: UiLabelModel?
            get() = label

        override val secondaryImage: AboutState.Button2?
            get() = secondaryButton
    }
}
