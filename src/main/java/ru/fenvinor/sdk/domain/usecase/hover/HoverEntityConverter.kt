package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.CommonCatalogueData
import app.catalogue.model.CatalogueCollection
import app.content.card2.HoverEntity
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * The catalogue converter is the only dependency and is supplied by Toothpick through the
 * constructor.
 */
@InjectConstructor
class HoverEntityConverter(
    private val catalogueEntityDomainConverter: CatalogueEntityDomainConverter,
) {

    /** One collection (a row) of a root collection as a hover row's entity: its header, items and total. */
    fun convert(collection: CatalogueCollection): HoverEntity.InnerCollection =
        HoverEntity.InnerCollection(
            commonData = CommonCatalogueData(
                id = collection.details.id,
                name = collection.details.name,
                type = collection.details.type,
                alias = collection.details.alias,
            ),
            items = collection.items,
            totalSize = collection.totalSize,
        )
}
