/*
 * Enumerates DRM kinds as a kotlinx-serializable enum, encoded by constant name.
 */
package ru.fenvinor.sdk.domain.entity.player

import kotlinx.serialization.Serializable

@Serializable
enum class DrmType {
    WIDEVINE,
    PLAY_READY,
    CENC,
    NO_DRM;
}
