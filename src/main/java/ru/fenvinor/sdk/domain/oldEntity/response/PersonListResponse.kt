/*
 * Serializable list of wrapped persons, each item holding its person inside element.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PersonListResponse(
    val items: List<PersonHolderResponse>
)
