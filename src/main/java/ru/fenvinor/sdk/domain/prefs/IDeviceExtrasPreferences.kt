package ru.fenvinor.sdk.domain.prefs

/** Extra facts about the device (its advertising id). */
interface IDeviceExtrasPreferences {
    var advertisingId: String
}
