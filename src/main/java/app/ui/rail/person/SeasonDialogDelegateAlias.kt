package app.ui.rail.person

/** The seasons panel's cell delegate (SeasonDialogDelegate.kt). */
typealias SeasonDialogDelegate = SeasonPanelItemDelegate
