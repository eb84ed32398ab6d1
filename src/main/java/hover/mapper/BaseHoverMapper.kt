/*
 * Fixes CardHoverBase's element type to SubStickerElement for mappers whose hover data is a
 * WatchVariantCardItem and whose output is a StickerItem. It adds no members of its own.
 */
package hover.mapper

import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem
import app.catalogue.hover.TypedElement.StickerElement.SubStickerElement
import app.content.item.ContentItem.StickerItem
import app.core.resources.ResourceManager as Marker
import hover.cover.CardHoverBase

abstract class BaseHoverMapper<THoverData, TItem : StickerItem>(resources: Marker
) : CardHoverBase<THoverData, SubStickerElement, TItem>(resources) where THoverData : WatchVariantCardItem
