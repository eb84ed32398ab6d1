/*
 * Serializable person whose id and name are required, while a missing alias decodes as null.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PersonResponse(
    val id: String,
    val alias: String? = null,
    val name: String
)
