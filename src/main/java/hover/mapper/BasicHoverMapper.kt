/*
 * Turns VariantCardItem hover data into a container holding a cover-only background that fills the
 * screen. The hover key becomes the container id. The cover URL goes through makeImageUrl with the
 * screen width and height, while the raw URL is kept as masterUrl.
 */
package hover.mapper

import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.VariantCardItem
import app.content.item.Background.CoverOnlyBackground
import app.content.item.ItemContainer
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.core.resources.ResourceManager as Marker
import hover.cover.ResourcedBackgroundHoverBase
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager

class BasicHoverMapper(
    resources: Marker
) : ResourcedBackgroundHoverBase<VariantCardItem, CoverOnlyBackground>(resources) {

    /**
     * Each access casts resources to ResourceDataManager, so the supplied resources must be one.
     * The screen size is read on every mapping and not cached.
     */
    override fun mapToBackground(hoverData: VariantCardItem) : ItemContainer<CoverOnlyBackground> =
        ItemContainer(
            id = hoverData.key,
            background = CoverOnlyBackground(
                cover = CatalogueCover(
                    url = makeImageUrl(
                        ImageParams(
                            width = (resources as ResourceDataManager).getScreenWidth(),
                            height = (resources as ResourceDataManager).getScreenHeight()
                        ),
                        hoverData.cardData.coverUrl
                    ),
                    masterUrl = hoverData.cardData.coverUrl,
                    width = (resources as ResourceDataManager).getScreenWidth(),
                    height = (resources as ResourceDataManager).getScreenHeight()
                )
            )
        )

}
