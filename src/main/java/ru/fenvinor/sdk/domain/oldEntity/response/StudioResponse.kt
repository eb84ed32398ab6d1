/*
 * Serializable record of a required id and name; covers may be absent from the input and then
 * decodes as null.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class StudioResponse(
    val id: String,
    val name: String,
    val covers: CoverElementHolderResponse? = null,
)
