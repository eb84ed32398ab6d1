package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ConsumptionMode

/**
 * A license of an element: how it was got and the DRM servers that grant it, by DRM type.
 */
@Serializable
data class LicenseResponse(
    val id: String? = null,
    val consumptionMode: ConsumptionMode? = null,
    val subscriptionId: String? = null,
    val licenseServerUrls: Map<String, String>? = null,
)
