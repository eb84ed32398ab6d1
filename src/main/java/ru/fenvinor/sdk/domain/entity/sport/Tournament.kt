package ru.fenvinor.sdk.domain.entity.sport

import app.rail.items.ContentItem
import app.catalogue.state.ContentItem as CatalogueContentItem
import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

/**
 * A sport tournament (a league or a cup) with its cover and logo. A tournament that needs an
 * activation first is not activated.
 */
@Serializable
data class Tournament(
    override val id: String,
    override val name: String,
    val shortName: String,
    override val description: String,
    val coverUrl: String,
    val logoUrl: String,
    val isActivated: Boolean,
    override val alias: String,
) : ContentItem, CatalogueContentItem {

    override val type: ElementType = ElementType.TOURNAMENT

    override val cover: String
        get() = coverUrl

    constructor(entity: CatalogueElementEntity) : this(
        id = entity.id,
        name = entity.name,
        shortName = entity.shortName,
        description = entity.description.orEmpty(),
        coverUrl = entity.cover,
        logoUrl = entity.logoCover.orEmpty(),
        isActivated = !entity.needActivate,
        alias = entity.alias,
    )
}
