/*
 * Wraps an element's licenses; a missing items key decodes as empty.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class LicenseListResponse(
    val items: List<LicenseResponse> = emptyList(),
)
