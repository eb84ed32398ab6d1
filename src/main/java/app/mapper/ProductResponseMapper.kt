/*
 * Maps product and element server responses into billing, catalogue and display models. Products
 * become analytics offers. Element responses become SVOD and TVOD product lists, catalogue
 * entities, tournaments and collections, with absent strings made empty, absent flags false and
 * absent numbers zero. The element mappers call themselves for teams, tournaments, programs and
 * collection items, so a change to toContentEntity reaches all of them. Prices are rounded to
 * whole units and can be formatted with a currency sign.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.billing.product.Product
import app.catalogue.collection2.CatalogueCollectionEntity
import app.billing.product.Product.ContentProduct.Purchase
import app.billing.product.Product.SubscriptionProduct
import app.content.card2.AudioTrack
import app.content.card2.ImageRole
import app.domain.payment.Currency
import app.eldaren.element.ProductOffer
import app.view.extensions.intOrZero
import app.view.extensions.longOrZero
import app.view.extensions.toDaysInt
import ru.fenvinor.sdk.domain.entity.ActivationRule
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import ru.fenvinor.sdk.domain.oldEntity.response.AudioTrackListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ProductResponse
import kotlin.math.roundToInt

/**
 * The type is SUBSCRIPTION for a subscription and RENT or DTO for a purchase, chosen by its rent
 * flag. Any other product gets a null type. Quality is set only for purchases, price becomes a
 * double, and offerId is null without an offer.
 */
fun Product.toEldarenProduct() = ProductOffer(
    id = id,
    type = when (this) {
        is SubscriptionProduct -> ConsumptionMode.SUBSCRIPTION
        is Purchase -> if (isRent) ConsumptionMode.RENT else ConsumptionMode.DTO
        else -> null
    }?.name,
    quality = (this as? Purchase)?.quality?.name,
    price = price?.toDouble(),
    offerId = offer?.id,
)

/**
 * Sport sections keep subscription products from the combined products list; other sections use
 * the dedicated SVOD list.
 */
fun ElementResponse.resolveSvodProducts(): ProductListResponse? = if (sportSection == true) {
    // A missing combined list still gives a non-null response, with no items and a null empty
    // reason.
    val filteredProductItems =
        products?.items?.filter { it.consumptionMode == ConsumptionMode.SUBSCRIPTION }
                ?: emptyList()
    ProductListResponse(
        items = filteredProductItems,
        emptyReason = products?.emptyReason
    )
} else {
    // This may be null when the response has no SVOD list. A sportSection of null or false both
    // take this branch.
    svodProducts
}

/**
 * Sport sections take rent and DTO items from the combined list; other sections use the dedicated
 * TVOD list.
 */
fun ElementResponse.resolveTvodProducts() = if (sportSection == true) {
    // The sport branch never returns null, while the other branch returns tvodProducts as it is.
    val filteredProductItems = products?.items?.filter {
        // RENT and DTO are both kept, and items of any other mode are dropped, so this split and
        // resolveSvodProducts do not overlap.
        it.consumptionMode == ConsumptionMode.RENT ||
                it.consumptionMode == ConsumptionMode.DTO
    } ?: emptyList()
    ProductListResponse(
        items = filteredProductItems,
        emptyReason = products?.emptyReason
    )
} else {
    // Null when the response has no TVOD list.
    tvodProducts
}

fun AudioTrackListResponse.toAudioTrackList(): List<AudioTrack> {
    // Keeps the tracks' order and count. A missing name becomes empty, and the language is its
    // enum name.
    return items.map { response ->
        AudioTrack(
            name = response.name.orEmpty(),
            language = response.contentLanguage.name,
            channels = response.channels,
            mimeType = response.mimeType
        )
    }
}

/**
 * The arguments are positional, so their order must match the CatalogueElementEntity constructor
 * exactly. Adding or moving a field there means moving it here too.
 */
fun ElementResponse.toContentEntity(): CatalogueElementEntity = CatalogueElementEntity(
    id,
    alias.orEmpty(),
    name.orEmpty(),
    shortName.orEmpty(),
    nickName.orEmpty(),
    getBasicCoverUrl(),
    getBasicCoverUrl(ImageRole.TITLE),
    getBasicCoverUrl(ImageRole.BACKGROUND),
    getBasicCoverUrl(ImageRole.LOGO),
    type,
    inNovelty ?: false,
    isAnnounce,
    ageAccessType,
    promoText,
    description,
    genres?.items?.map { it.element.name } ?: emptyList(),
    countries?.items?.map { it.element.name } ?: emptyList(),
    when {
        // The richest quality wins: Full HD is checked before HD, so an element flagged with both
        // is reported as Full HD.
        hasUltraHd == true && hasHdr == true -> CatalogueElementEntity.VideoQuality.UHD_HDR
        // UHD without HDR lands here, whatever the lower flags say.
        hasUltraHd == true -> CatalogueElementEntity.VideoQuality.UHD
        hasFullHd == true -> CatalogueElementEntity.VideoQuality.FULL_HD
        // Null flags count as false, so an element with no flags at all is SD.
        hasHd == true -> CatalogueElementEntity.VideoQuality.HD
        else -> CatalogueElementEntity.VideoQuality.SD
    },
    when {
        // The richest format wins: Atmos beats 5.1, and 5.1 beats plain Dolby.
        hasDolbyAtmos == true -> CatalogueElementEntity.SoundQuality.DOLBY_ATMOS
        hasSound51 == true -> CatalogueElementEntity.SoundQuality.DOLBY_5_1
        // Null sound flags count as false, which leads to NONE.
        hasDolby == true -> CatalogueElementEntity.SoundQuality.DOLBY
        else -> CatalogueElementEntity.SoundQuality.NONE
    },
    assets?.items?.firstOrNull()?.audioTracks?.items
        ?.map { it.contentLanguage.name }?.distinct() ?: emptyList(),
    assets?.items?.firstOrNull()?.subtitles?.items
        ?.map { it.contentLanguage.name }?.distinct() ?: emptyList(),
    duration,
    playbackTimeMark,
    lastStartingDate,
    isWatched,
    sticker,
    stickerText,
    worldFeedStartDate,
    worldFeedEndDate,
    worldReleaseDate,
    okkoRating,
    imdbRating,
    recommendationExplanation,
    trailersList,
    homeGoals.intOrZero(),
    awayGoals.intOrZero(),
    tourNumber.intOrZero(),
    kickOffDate.longOrZero(),
    liveStartDate.longOrZero(),
    liveEndDate.longOrZero(),
    commentaryBy.orEmpty(),
    stadium.orEmpty(),
    referee.orEmpty(),
    audioLanguages,
    gameMinute.intOrZero(),
    allLiveContentTypes ?: emptyList(),
    liveContentType,
    gameStatus?.let {
        // Matching is case-insensitive, and an unknown status becomes null.
        CatalogueElementEntity.GameStatus.values().find { value -> value.name.equals(it, true) }
    },
    catchupStartDate,
    catchupEndDate,
    homeTeam?.element?.toContentEntity(),
    awayTeam?.element?.toContentEntity(),
    updateInSeconds,
    hasHighFps ?: false,
    freeContent ?: false,
    expireDate,
    tournament?.element?.toContentEntity(),
    programs?.items?.map { it.element.toContentEntity() } ?: emptyList(),
    needActivateSafety(),
    possibleToLike ?: false,
    like ?: false,
    sportSection ?: false
)

/**
 * Rounds to the nearest whole unit, so 199.5 becomes 200. A missing price or value gives 0.
 */
fun ProductResponse.getPrice() = price?.value?.roundToInt().intOrZero()

/**
 * Zero when there is no original price, unlike getOriginalPriceOrPrice.
 */
fun ProductResponse.getOriginalPrice() = originalPrice?.value?.roundToInt().intOrZero()

/**
 * Falls back to the current price only when the original price object is missing. An original
 * price with a null value gives 0, not the price.
 */
fun ProductResponse.getOriginalPriceOrPrice() =
    (originalPrice ?: price)?.value?.roundToInt().intOrZero()

/**
 * The current price's code wins. The original price's code is used only when the price or its code
 * is null.
 */
fun ProductResponse.getCurrencyCode(): Currency =
    Currency.values().find {
        // When the code is missing or unknown, the currency falls back to RUB.
        it.name.equals((price?.currencyCode ?: originalPrice?.currencyCode), ignoreCase = true)
    } ?: Currency.RUB

/**
 * A duration on the offer takes precedence over the product's own. When neither has one, the
 * result is 0.
 */
fun ProductResponse.getDurationDays(): Int =
    offer?.duration?.toDaysInt() ?: duration?.toDaysInt().intOrZero()

fun Number.formatWithCurrency(currencyCode: Currency): String {
    // The when has no else branch, so every Currency value needs a branch here and in
    // formatNonBreakingWithCurrency.
    return when (currencyCode) {
        // The number's own toString is used, so 199 gives "199" followed by a plain space and the
        // ruble sign.
        Currency.RUB -> "$this \u20BD"
        Currency.USD -> "$this $"
    }
}

fun Number.formatNonBreakingWithCurrency(currencyCode: Currency): String {
    // Same branches as formatWithCurrency, with only the space changed.
    return when (currencyCode) {
        // A non-breaking space keeps the number and the symbol on one line.
        Currency.RUB -> "$this\u00A0\u20BD"
        Currency.USD -> "$this\u00A0$"
    }
}

/**
 * Any activation rule at all, not just a particular one, marks the element as needing activation.
 */
fun ElementResponse.needActivateSafety(): Boolean = !activationRules.isNullOrEmpty()

/**
 * Checks for this single rule. Null rules give false.
 */
fun ElementResponse.needActivateEpl2019RuPhone(): Boolean =
    activationRules?.contains(ActivationRule.EPL_2019_RU_PHONE) == true

/**
 * The boolean passed is true when the EPL phone activation rule is absent.
 */
fun ElementResponse.toTournament() = Tournament(
    id,
    name.orEmpty(),
    shortName.orEmpty(),
    description.orEmpty(),
    getBasicCoverUrl(),
    getBasicCoverUrl(ImageRole.LOGO),
    !needActivateEpl2019RuPhone(),
    alias.orEmpty()
)

/**
 * With isNotEmptyList true, collections whose mapped items are empty are dropped. With false, all
 * of them are kept.
 */
fun ElementResponse.toContentCollectionEntityList(
    isNotEmptyList: Boolean
): List<CatalogueCollectionEntity> {
    // Each collection is fully mapped, items included, before the filter runs.
    return collectionItems?.items
        ?.map { it.element.toContentCollectionEntity() }
        ?.filter { !isNotEmptyList || it.items.isNotEmpty() }
        ?: emptyList()
}

/**
 * totalSize is taken from the server's count, not from items.size, so the two values are
 * independent.
 */
fun ElementResponse.toContentCollectionEntity() = CatalogueCollectionEntity(
    id = id,
    title = name.orEmpty(),
    alias = alias.orEmpty(),
    type = type,
    cover = getBasicCoverUrl(),
    items = collectionItems?.items?.map { it.element.toContentEntity() } ?: emptyList(),
    totalSize = collectionItems?.totalSize.intOrZero(),
    isSport = sportSection ?: false
)
