/*
 * Serializable cover image entry; primaryColor may be left out of the input and then decodes as
 * null.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class BasicCoverElementResponse(
    val url: String,
    val imageType: String,
    val primaryColor: String? = null
)
