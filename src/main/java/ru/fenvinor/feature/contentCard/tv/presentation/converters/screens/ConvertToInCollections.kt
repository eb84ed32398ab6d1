/*
 * Builds the collections tab. invoke turns each entry of the card's availableOffers into a
 * Collection2 rail card, with a cover URL made for the small row's width and height. It returns
 * null when there are no entries.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import app.contentcard.flow.ContentCardState
import app.mapper.makeImageUrl
import app.payment.success.model.tabs.CollectionsScreenItem
import app.preset.ImageParams
import app.rail.items.CatalogueElement
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import tv.fenvinor.androidtv.R

import toothpick.InjectConstructor

@InjectConstructor
class ConvertToInCollections(
    private val resources: Marker,
) {

    /**
     * The collections tab: the collections the card is in, as rail cards. Null when there are
     * none.
     */
    operator fun invoke(contentCard: ContentCardState.ContentCardPurchasable<*>): CollectionsScreenItem? {
        // Both sizes are read from dimension resources through the Marker cast to
        // ResourceDataManager. They go into the image URL parameters and also into the cover's own
        // size.
        val width = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.small_row_cover_width)
        val height = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.small_row_collection_cover_height)
        return contentCard.availableOffers.map { collection ->
            CatalogueElement.Collection2(
                collection.id,
                collection.type,
                collection.name,
                collection.alias,
                CatalogueCover(makeImageUrl(ImageParams(width = width, height = height), collection.cover), collection.cover, width, height)
            )
        }.takeIf { it.isNotEmpty() }?.let { CollectionsScreenItem(it) }
    }
}
