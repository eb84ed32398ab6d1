/*
 * Defines the kinds of item a content panel can show; each adapts its own fields to the generic
 * properties of ContentParams, so any item can be read through one set of properties. Watch items
 * carry playback progress, and Tvod and Svod items carry one button. Announce and unavailable
 * items override no button but always carry a label. TvodSvodPanelItem merges a Tvod item and an
 * Svod item into one item with two buttons. Because the hierarchy is sealed, a when over PanelItem
 * must cover all six variants or use else.
 */
package app.about.panel

sealed class PanelItem : ContentParams() {
    data class WatchPanelItem(
        val title: String,
        val primaryButton: AboutState.Button2,
        val playbackTimeMark: Long,
        val duration: Long,
        val isWatched: Boolean,
        val isInBookmark: Boolean,
        val label: UiLabelModel? = null,
    ) : PanelItem() {
        /**
         * Fields map onto ContentParams by position, not by name: the playback mark and duration
         * become fromTime and toTime, isWatched becomes isFirst, isInBookmark becomes isLast and
         * title becomes subtitle.
         */
        override val button: AboutState.Button2
            get() = primaryButton
        override val fromTime: Long
            get() = playbackTimeMark
        override val toTime: Long
            get() = duration
        override val isFirst: Boolean
            get() = isWatched
        override val isLast: Boolean
            get() = isInBookmark
        override val subtitle: String
            get() = title
        override val action: UiLabelModel?
            get() = label

        /**
         * Replaces the generated toString, which would print the name WatchPanelItem, with the
         * shorter prefix Watch; a new constructor field must be added here by hand or it will not
         * be printed.
         */
        override fun toString(): String =
            "Watch(title=$title, primaryButton=$primaryButton, playbackTimeMark=$playbackTimeMark, " +
                "duration=$duration, isWatched=$isWatched, isInBookmark=$isInBookmark, label=$label)"
    }

    data class TvodPanelItem(
        val title: String,
        val primaryButton: AboutState.Button2,
        val isInBookmark: Boolean,
        val label: UiLabelModel?,
    ) : PanelItem() {
        override val button: AboutState.Button2
            get() = primaryButton
        override val subtitle: String
            get() = title
        override val isLast: Boolean
            get() = isInBookmark
        override val action: UiLabelModel?
            get() = label

        override fun toString(): String =
            "Tvod(title=$title, primaryButton=$primaryButton, isInBookmark=$isInBookmark, label=$label)"
    }

    data class SvodPanelItem(
        val title: String,
        val primaryButton: AboutState.Button2,
        val isInBookmark: Boolean,
        val label: UiLabelModel?,
    ) : PanelItem() {
        override val button: AboutState.Button2
            get() = primaryButton
        override val subtitle: String
            get() = title
        override val isLast: Boolean
            get() = isInBookmark
        override val action: UiLabelModel?
            get() = label

        override fun toString(): String =
            "Svod(title=$title, primaryButton=$primaryButton, isInBookmark=$isInBookmark, label=$label)"
    }

    /**
     * A plain class, so no equals, hashCode or copy is generated. Values are copied once at
     * construction: title, bookmark flag and secondary button come from the Tvod part, the primary
     * button from the Svod part, and the label from Tvod unless it is null, in which case Svod's
     * label is used.
     */
    class TvodSvodPanelItem(
        tvod: TvodPanelItem,
        svod: SvodPanelItem,
    ) : PanelItem() {
        val title = tvod.title
        val primaryButton = svod.primaryButton
        val secondaryButton = tvod.primaryButton
        val isInBookmark = tvod.isInBookmark
        val label = tvod.label ?: svod.label

        override val button: AboutState.Button2
            get() = primaryButton
        override val secondaryImage: AboutState.Button2
            get() = secondaryButton
        override val subtitle: String
            get() = title
        override val isLast: Boolean
            get() = isInBookmark
        override val action: UiLabelModel?
            get() = label
    }

    data class AnnouncePanelItem(
        val title: String,
        val isInBookmark: Boolean,
        val label: UiLabelModel,
    ) : PanelItem() {
        /**
         * Narrows action to a non-null UiLabelModel, so an announce item always exposes a label.
         */
        override val subtitle: String
            get() = title
        override val isLast: Boolean
            get() = isInBookmark
        override val action: UiLabelModel
            get() = label

        override fun toString(): String =
            "Announce(title=$title, isInBookmark=$isInBookmark, label=$label)"
    }

    data class UnavailablePanelItem(
        val title: String,
        val isInBookmark: Boolean,
        val label: UiLabelModel,
    ) : PanelItem() {
        override val subtitle: String
            get() = title
        override val isLast: Boolean
            get() = isInBookmark
        override val action: UiLabelModel
            get() = label

        override fun toString(): String =
            "Unavailable(title=$title, isInBookmark=$isInBookmark, label=$label)"
    }

}
