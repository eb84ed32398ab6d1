/*
 * Looks up hover collections by id and their items by position.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection

fun List<HoverCollection>.findCollection(id: String): HoverCollection? =
    firstOrNull { it.commonData.id == id }

/**
 * Null for an unknown id or an out-of-range position.
 */
fun List<HoverCollection>.findHoverData(id: String, position: Int): CollectionItem? =
    findCollection(id)?.items?.getOrNull(position)
