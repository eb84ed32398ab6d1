/*
 * Builds one rail row per HoverCollection. The row model is chosen by the position of the
 * collection's type within its enum, and the row is filled with cards mapped one by one through
 * HoverSportCellsUiConverterProxy.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters

import app.catalogue.hover.HoverCollection
import app.content.item.ContentItem
import app.tv.rail.factory.ViewHolderFactory
import app.ui.list.DefaultItemRow
import app.ui.list.ItemList
import ui.rows.extra.model.ExtraRowModel
import ui.rows.filter.model.ListRowModel
import ui.rows.hover.model.HoverRowModel
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverSportRowUiConverter(
    private val cellsUiConverter: HoverSportCellsUiConverterProxy
) : ViewHolderFactory {

    // выбор строки по порядковому номеру типа подборки
    override fun createViewHolder(hoverCollection: HoverCollection): ItemList<ContentItem> =
        when (hoverCollection.type.ordinal) {
            // The number is matched, not the enum constant, so reordering the type enum changes
            // which model a collection gets. For example, ordinal 0 gives a HoverRowModel with id,
            // title and cards.
            0 -> HoverRowModel(
                id = hoverCollection.id,
                title = hoverCollection.title,
                items = hoverCollection.items.map { cellsUiConverter.mapToCardItem(it) }
            )

            2 -> ExtraRowModel(
                id = hoverCollection.id,
                title = hoverCollection.title,
                items = hoverCollection.items.map { cellsUiConverter.mapToCardItem(it) }
            )

            // ListRowModel takes no title, so the collection's title is dropped for ordinal 3. Any
            // ordinal other than 0, 2 or 3, including 1, lands in DefaultItemRow, which keeps only
            // the cards.
            3 -> ListRowModel(
                id = hoverCollection.id,
                items = hoverCollection.items.map { cellsUiConverter.mapToCardItem(it) }
            )

            else -> DefaultItemRow(
                items = hoverCollection.items.map { cellsUiConverter.mapToCardItem(it) }
            )
        }
}
