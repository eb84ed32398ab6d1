package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Trackable

/** Extra facts about the device (its advertising id). */
interface IDeviceExtrasPreferences : Trackable {
    var advertisingId: String
}
