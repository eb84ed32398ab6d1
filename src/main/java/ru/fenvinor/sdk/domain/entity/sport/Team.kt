/*
 * Builds a team either by decoding it directly or from a catalogue element through the secondary
 * constructor.
 */
package ru.fenvinor.sdk.domain.entity.sport

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

/** A team playing a game; an unknown team has empty fields. */
@Serializable
data class Team(
    val id: String,
    val name: String,
    val alias: String,
    val shortName: String,
    val logoUrl: String,
    val coverUrl: String,
) {
    /**
     * A missing logo cover becomes an empty string, and the entity's cover becomes coverUrl.
     */
    constructor(entity: CatalogueElementEntity) : this(
        id = entity.id,
        name = entity.name,
        alias = entity.alias,
        shortName = entity.shortName,
        logoUrl = entity.logoCover.orEmpty(),
        coverUrl = entity.cover,
    )
}
