/*
 * A sealed hierarchy of catalogue content items, each holding an id, a dataHashCode and shared
 * CommonCatalogueData, plus the cover, sticker, live or text fields its kind displays. Most
 * variants derive their id from commonData.id, and only the KeyedItem subclasses receive it as a
 * separate argument. Filters such as ItemTypeFilterCover select items from a mixed list purely by
 * concrete subclass, so the variant's type alone decides what each filter picks.
 */
package app.content.item

import app.catalogue.hover.CommonCatalogueData
import app.content.card2.PriceBadge
import ru.fenvinor.sdk.domain.entity.LiveContentType
import recycler.decoration.cover.CatalogueCover

/**
 * These base fields are shared by every variant; dataHashCode is supplied by the caller and is not
 * computed here from the subclass fields.
 */
sealed class ContentItem(
    val id: String,
    val dataHashCode: Int,
    val commonData: CommonCatalogueData
) {


    /**
     * Like most variants, this one passes commonData.id up as its id, so the item id is read from
     * commonData when the item is constructed.
     */
    class LogoItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover,
        val logo: CatalogueCover,
        val name: String,
        val description: String?,
        val goInsideText: String
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    class AccessItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover,
        val accessAge: String?
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    class CoverItemB(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    class LiveItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover,
        val liveContentType: LiveContentType?,
        val liveContentText: String?,
        val ageAccess: String?
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    /**
     * This class combines LiveItem's live fields with StickerItem's sticker fields, but it is not
     * a StickerItem subtype, so checks for StickerItem do not match it.
     */
    class LiveStickerItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover,
        val liveContentType: LiveContentType?,
        val liveContentText: String?,
        val stickerType: PriceBadge?,
        val stickerText: String?,
        val accessAge: String?
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    /**
     * This is a sealed middle layer: One, Two and Three forward identical arguments, so the cover,
     * sticker and age fields live here and the subclasses differ only in type.
     */
    sealed class StickerItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover,
        val stickerType: PriceBadge?,
        val stickerText: String?,
        val accessAge: String?
    ) : ContentItem(commonData.id, dataHashCode, commonData) {
        class StickerItemOne(
            dataHashCode: Int,
            commonData: CommonCatalogueData,
            cover: CatalogueCover,
            stickerType: PriceBadge?,
            stickerText: String?,
            accessAge: String?
        ) : StickerItem(dataHashCode, commonData, cover, stickerType, stickerText, accessAge)

        class StickerItemTwo(
            dataHashCode: Int,
            commonData: CommonCatalogueData,
            cover: CatalogueCover,
            stickerType: PriceBadge?,
            stickerText: String?,
            accessAge: String?
        ) : StickerItem(dataHashCode, commonData, cover, stickerType, stickerText, accessAge)

        // Its ageAccess parameter feeds the base accessAge property, so callers read the value as
        // accessAge.
        class StickerItemThree(
            dataHashCode: Int,
            commonData: CommonCatalogueData,
            cover: CatalogueCover,
            stickerType: PriceBadge?,
            stickerText: String?,
            ageAccess: String?
        ) : StickerItem(dataHashCode, commonData, cover, stickerType, stickerText, ageAccess)
    }

    class TextItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover,
        headerText: String,
        bodyText: String,
        buttonText: String
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    class CoverItem(
        dataHashCode: Int,
        commonData: CommonCatalogueData,
        val cover: CatalogueCover
    ) : ContentItem(commonData.id, dataHashCode, commonData)

    /**
     * Unlike the other variants, this takes its id as its own argument, so it need not equal
     * commonData.id; First and Second are separate types, matched by ItemTypeFilterGroup and
     * ItemTypeFilterGroupB respectively.
     */
    sealed class KeyedItem(
        id: String,
        dataHashCode: Int,
        commonData: CommonCatalogueData
    ) : ContentItem(id, dataHashCode, commonData) {
        class IdentifiedItemFirst(
            id: String,
            dataHashCode: Int,
            commonData: CommonCatalogueData
        ) : KeyedItem(id, dataHashCode, commonData)

        class IdentifiedItemSecond(
            id: String,
            dataHashCode: Int,
            commonData: CommonCatalogueData
        ) : KeyedItem(id, dataHashCode, commonData)
    }

    /**
     * This is a data-less singleton built from CommonCatalogueData.EMPTY with a zero dataHashCode.
     */
    object EmptyItem : ContentItem("", 0, CommonCatalogueData.EMPTY)
}
