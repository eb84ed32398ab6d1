/*
 * Enum of device kinds, serialized as the lowercase names "tv", "mobile" and "tablet".
 */
package ru.fenvinor.sdk.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ApmDeviceType {
    @SerialName("tv") TV,
    @SerialName("mobile") MOBILE,
    @SerialName("tablet") TABLET
}
