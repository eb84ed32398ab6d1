/*
 * Base for mapping watch-card hover data into content items: it keeps the resource manager through
 * ResourcedHoverBase and takes cover sizes from dimension resources, which subclasses use to build
 * fixed-size covers and age labels.
 */
package hover.cover

import app.catalogue.hover.TypedElement.StickerElement
import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.WatchCardItem
import app.content.item.ContentItem
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.core.resources.ResourceManager as Marker
import recycler.decoration.cover.CatalogueCover
import tv.fenvinor.androidtv.R

abstract class CardHoverBase<
        THoverData : WatchCardItem<TCard, *>,
        TCard : StickerElement,
        TCardItem : ContentItem
        >(resources: Marker) : ResourcedHoverBase<THoverData, TCardItem>(resources) {
    // Read lazily on first use, so resources is not touched while the object is being constructed.
    protected val coverWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.item_main_cover_width)
    }
    protected val coverHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.item_main_cover_height)
    }
    protected val defaultCoverSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.item_main_cover_height) }

    // The same width and height go into both the sized image URL request and the cover, while
    // masterUrl keeps the unsized source URL.
    protected open fun buildBasicCover(basicCoverUrl: String): CatalogueCover =
        CatalogueCover(
            url = makeImageUrl(
                imageParams = ImageParams(width = coverWidth, height = coverHeight),
                basicImage = basicCoverUrl
            ),
            masterUrl = basicCoverUrl,
            width = coverWidth,
            height = coverHeight
        )

    // A null age stays null instead of being passed into the template.
    protected fun String?.formatAgeAccess(resources: Marker): String? =
        this?.let { resources.getFormattedString(R.string.global_age_access_template, it) }
}
