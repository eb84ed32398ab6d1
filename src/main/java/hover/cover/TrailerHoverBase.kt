/*
 * Base for background mappers of watch cards with trailers. It builds cover images either at title
 * height or at full screen size, formats age labels and turns the trailer into a media item. Sizes
 * come from the resource manager, and the screen-size path needs that manager to be a
 * ResourceDataManager.
 */
package hover.cover

import app.catalogue.hover.CatalogueItem.CatalogueCard
import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.WatchCardItem
import app.content.item.Background
import app.content.item.HoverMediaItem
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.core.resources.ResourceManager as Marker
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.MimeType
import tv.fenvinor.androidtv.R

abstract class TrailerHoverBase<
        THoverData : WatchCardItem<*, TBackgroundData>,
        TBackgroundItem : Background,
        TBackgroundData : CatalogueCard>
    (resources: Marker) :
    ResourcedBackgroundHoverBase<THoverData, TBackgroundItem>(resources) {

    /**
     * Lazy, so the dimension is looked up once, when the first cover is built.
     */
    private val titleCoverHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.hover_title_cover_height)
    }

    /**
     * Null and empty URLs give no cover. Otherwise only the height goes into the image request,
     * and the cover's width is set to 0.
     */
    protected fun buildCoverOrNull(basicCoverUrl: String?): CatalogueCover? =
        basicCoverUrl
            ?.takeIf(String::isNotEmpty)
            ?.let { coverUrl ->
                CatalogueCover(
                    url = makeImageUrl(
                        imageParams = ImageParams(height = titleCoverHeight),
                        basicImage = coverUrl
                    ),
                    masterUrl = coverUrl,
                    width = 0,
                    height = titleCoverHeight
                )
            }

    /**
     * Precondition: resources must be a ResourceDataManager, or each cast throws
     * ClassCastException. The screen size is read for both the URL request and the cover size.
     */
    protected fun buildCoverWithPreset(
        basicCoverUrl: String,
        presetId: String? = null
    ): CatalogueCover =
        CatalogueCover(
            url = makeImageUrl(
                imageParams = ImageParams(
                    presetId = presetId,
                    width = (resources as ResourceDataManager).getScreenWidth(),
                    height = (resources as ResourceDataManager).getScreenHeight()
                ), basicImage = basicCoverUrl
            ),
            masterUrl = basicCoverUrl,
            width = (resources as ResourceDataManager).getScreenWidth(),
            height = (resources as ResourceDataManager).getScreenHeight()
        )

    protected fun String?.formatAgeAccess(resources: Marker): String? =
        this?.let { resources.getFormattedString(R.string.global_age_access_template, it) }

    /**
     * A missing trailer gives a media item with a null URL and passes a null MIME value to
     * MimeType.fromValue.
     */
    protected fun getMediaItem(hoverData: THoverData): HoverMediaItem =
        HoverMediaItem(hoverData.watchData.trailer?.url, MimeType.fromValue(hoverData.watchData.trailer?.media?.mimeType))
}
