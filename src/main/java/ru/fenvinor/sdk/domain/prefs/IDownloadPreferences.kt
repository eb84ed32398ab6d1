package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Bindable

/** Download settings. */
interface IDownloadPreferences : Bindable {
    /** Whether downloads may use cellular data. */
    val isDownloadCellularDataAllowed: Boolean

    /** The name of the chosen download quality, or null. */
    val videoDownloadQuality: String?

    /** The name of the chosen download location, or null. */
    val videoDownloadLocation: String?
}
