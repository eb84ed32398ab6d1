/*
 * Builds an empty row model for a hover collection, choosing its kind by the collection type
 * before any cells exist. SMALL collections become hover rows and GENRE collections become
 * skeleton rows, both with the collection's id and title. Any other type gets a DefaultItemRow
 * built from just an empty list.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.converters

import app.catalogue.hover.HoverCollection
import app.content.item.ContentItem
import app.tv.rail.factory.ViewHolderFactory
import app.ui.list.DefaultItemRow
import app.ui.list.ItemList
import toothpick.InjectConstructor
import ui.rows.hover.model.HoverRowModel
import ui.rows.skeleton.model.SkeletonRowModel

@InjectConstructor
class HoverMoviesRowUiConverter : ViewHolderFactory {

    override fun createViewHolder(hoverCollection: HoverCollection): ItemList<ContentItem> {
        // Every branch starts with an empty item list, so the returned row has no cells yet.
        val rowViewModel = when (hoverCollection.type) {

            HoverCollection.CollectionType.SMALL -> {
                HoverRowModel(
                    id = hoverCollection.id,
                    title = hoverCollection.title,
                    items = emptyList()
                )
            }

            HoverCollection.CollectionType.GENRE -> {
                SkeletonRowModel(
                    id = hoverCollection.id,
                    title = hoverCollection.title,
                    items = emptyList()
                )
            }

            else -> DefaultItemRow(emptyList())
        }

        return rowViewModel
    }
}
