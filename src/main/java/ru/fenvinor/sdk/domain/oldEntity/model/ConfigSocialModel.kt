/*
 * Holds eleven optional string values as one kotlinx.serialization record.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so decoding input that lacks any of these keys still succeeds.
 */
@Serializable
data class ConfigSocialModel(
    val tgSport: String? = null,
    val youTubeMuvi: String? = null,
    val youTubeSport: String? = null,
    val okMuvi: String? = null,
    val okSport: String? = null,
    val fbMuvi: String? = null,
    val fbSport: String? = null,
    val vkMuvi: String? = null,
    val vkSport: String? = null,
    val instagramMuvi: String? = null,
    val instagramSport: String? = null
)
