package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable

/**
 * What the device can play and show, sent to the server with the device at login.
 */
@Serializable
data class DeviceExtrasModel(
    val appVersion: String? = null,
    val platformVersion: Int? = null,
    val drmInfo: String? = null,
    val drmScheme: String? = null,
    val advertisingId: String? = null,
    val supportsHdPlayback: Boolean = false,
    val supportsFullHdPlayback: Boolean = false,
    val supportsUltraHdPlayback: Boolean = false,
    val supportsHdrPlayback: Boolean = false,
    val supportsHdrPlus10Playback: Boolean = false,
    val supportsDolbyDigital51: Boolean = false,
    val supportsDolbyAtmos: Boolean = false,
    val supportsSmartBanners: Boolean = false,
    val supportsEpgPlayback: Boolean = false,
    val supportsUserBroadcastRecording: Boolean = false,
    val supportsMobileIndependentProfileSwitching: Boolean = false,
    val supportsRemoteDownloads: Boolean = false,
)
