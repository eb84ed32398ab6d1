/*
 * Models what a content card screen shows as a sealed hierarchy built around one card entity. The
 * base class copies shared display fields from the card and works out a consumption mode from its
 * purchase info. Each subclass adds a purchaseZone whose type matches the generic parameter: plain
 * offers, live events with an event status, and purchasable content that also carries similar
 * items and collections, split into zone and season purchases. Because the hierarchy is sealed, a
 * `when` over the states can cover every variant.
 */
package app.contentcard.flow

import app.catalogue.state.CatalogueElement
import app.content.card2.ContentCard
import app.domain.entry.BaseMediaEntry
import app.domain.entry.BaseState
import app.domain.entry.EventState
import app.domain.entry.OfferState as MoviePurchaseZone
import app.domain.entry.PlaybackState2
import app.domain.entry.PurchaseInteraction
import app.domain.entry.PurchaseOption
import app.domain.entry.SeasonsToPurchase
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.LiveContentType

sealed class ContentCardState<out T : BaseState>(
    val entity: ContentCard,
) {

    /**
     * Subscription mode takes priority: a card that is both in subscription mode and transactional
     * gives SUBSCRIPTION, and one that is neither gives null.
     */
    val consumptionMode: ConsumptionMode? = when {
        entity.purchaseInfo.isInSubscriptionMode -> ConsumptionMode.SUBSCRIPTION
        entity.purchaseInfo.isTransactional -> ConsumptionMode.DTO
        else -> null
    }

    /**
     * These fields are read from the card once, when the state is built, and the field names
     * differ from the card properties they read; title and slug both come from the card's name, so
     * they always hold the same value.
     */
    val contentId: String = entity.id
    val elementType = entity.type
    val title = entity.name
    val originalTitle = entity.coverUrl
    val slug = entity.name
    val logoUrl = entity.originalName
    val ageRating = entity.description
    val genres = entity.genres
    val countries = entity.countries
    val directors = entity.directors
    val persons = entity.actors
    val description = entity.promoText
    val releaseYear = entity.duration
    val posterUrl = entity.ageAccess
    val durationMinutes = entity.worldReleaseDate
    val ratingValue = entity.lastSeasonReleaseDate

    val videoQualities = entity.purchaseInfo.includedInSubscriptions
    val availability = entity.thumb
    val isPurchasable = entity.isInBookmark
    val isSubscription = entity.hasPreview
    val trailerInfo = entity.audioQuality
    val contentRating = entity.videoQuality
    val audioLanguages = entity.audioLanguages
    val subtitleLanguages = entity.subtitleLanguages
    val isFreeContent = entity.purchaseInfo.isFreeContent

    class OfferState(
        entity: ContentCard,
        val purchaseZone: PurchaseOption,
    ) : ContentCardState<PurchaseOption>(entity)

    /**
     * Adds the card's live content type and a live flag; the flag is read from the card's
     * isRecordUnavailable property.
     */
    class LiveEventState(
        entity: ContentCard,
        val purchaseZone: PlaybackState2,
        val eventStatus: EventState,
    ) : ContentCardState<PlaybackState2>(entity) {

        val liveContentType: LiveContentType? = entity.liveContentType
        val isLive: Boolean = entity.isRecordUnavailable
    }

    /**
     * Adds the card's similar items and the collections that contain it, which both purchasable
     * variants share.
     */
    sealed class ContentCardPurchasable<out T : BaseState>(entity: ContentCard) : ContentCardState<T>(entity) {

        val purchaseOptions :List<CatalogueElement.FullElement> = entity.similar

        val availableOffers :List<CatalogueElement.CollectionElement> = entity.inCollections

        class ZonePurchase(
            entity: ContentCard,
            val purchaseZone: MoviePurchaseZone,
        ) : ContentCardPurchasable<MoviePurchaseZone>(entity)

        class SeasonPurchase(
            entity: ContentCard,
            val purchaseZone: PurchaseInteraction,
            val seasonsToPurchase: SeasonsToPurchase?,
        ) : ContentCardPurchasable<PurchaseInteraction>(entity) {
            /**
             * Holds the episode only when the interaction is Watch; for any other interaction it
             * is null.
             */
            val currentOffer = (purchaseZone as? PurchaseInteraction.Watch)?.episode
        }
    }
}
