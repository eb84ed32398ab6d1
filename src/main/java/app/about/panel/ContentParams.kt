package app.about.panel

/**
 * The about state of a film or serial (PanelItem, Availability): each case maps its own fields onto
 * these shared properties and keeps the null/false defaults for the rest.
 */
abstract class ContentParams : AboutState() {
    open val name: String?
        get() = null
    open val secondaryImage: AboutState.Button2?
        get() = null
    open val fromTime: Long?
        get() = null
    open val toTime: Long?
        get() = null
    open val isFirst: Boolean
        get() = false
    open val isLast: Boolean
        get() = false
    open val action: UiLabelModel?
        get() = null

    /**
     * Each subclass supplies its own subtitle; there is no shared default.
     */
    abstract val subtitle: String
}
