package hover.cover

import app.catalogue.hover.CatalogueCard
import app.catalogue.hover.WatchCardItem
import app.content.item.Background
import app.content.item.HoverMediaItem
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.core.resources.ResourceManager as Marker
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.sdk.domain.entity.MimeType
import tv.fenvinor.androidtv.R

abstract class TrailerHoverBase<
        THoverData : WatchCardItem<*, TBackgroundData>,
        TBackgroundItem : Background,
        TBackgroundData : CatalogueCard>
    (resources: Marker) :
    ResourcedBackgroundHoverBase<THoverData, TBackgroundItem>(resources) {

    private val titleCoverHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.hover_title_cover_height)
    }

    /**
     * Returns null for a null or empty URL. Width 0 with only a height requested leaves the width
     * to follow the image's aspect.
     */
    protected fun buildCoverOrNull(basicCoverUrl: String?): CatalogueCover? =
        basicCoverUrl
            ?.takeIf(String::isNotEmpty)
            ?.let { coverUrl ->
                CatalogueCover(
                    coverUrl = makeImageUrl(
                        params = ImageParams(height = titleCoverHeight),
                        url = coverUrl
                    ),
                    basicCoverUrl = coverUrl,
                    width = 0,
                    height = titleCoverHeight
                )
            }

    /**
     * Sizes the image to the full screen in both request and recorded size; presetId is passed
     * through unchanged, null by default.
     */
    protected fun buildCoverWithPreset(
        basicCoverUrl: String,
        presetId: String? = null
    ): CatalogueCover =
        CatalogueCover(
            coverUrl = makeImageUrl(
                params = ImageParams(
                    presetId = presetId,
                    width = resources.getScreenWidth(),
                    height = resources.getScreenHeight()
                ), url = basicCoverUrl
            ),
            basicCoverUrl = basicCoverUrl,
            width = resources.getScreenWidth(),
            height = resources.getScreenHeight()
        )

    protected fun formatAgeAccess(accessAge: String?, resources: Marker): String? =
        accessAge?.let { resources.getFormattedString(R.string.global_age_access_template, it) }

    /**
     * Without a trailer the URL is null and the MIME type falls back to UNKNOWN.
     */
    protected fun THoverData.getMediaItem(): HoverMediaItem =
        HoverMediaItem(this.watchData.trailer?.url, this.watchData.trailer?.media?.mimeType ?: MimeType.UNKNOWN)
}
