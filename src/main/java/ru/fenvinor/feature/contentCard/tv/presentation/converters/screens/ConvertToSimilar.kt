/*
 * Builds the similar tab. invoke maps each of the card's purchaseOptions to a Cinema rail card
 * sized for the small row, then wraps the cards with the similar-tab title, or returns null when
 * there are none. Several fields are fixed for every card: no start date text or audio languages,
 * HD quality, not a novelty, not watched, and zero playback.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import app.catalogue.state.CatalogueElement.FullElement
import app.contentcard.flow.ContentCardState
import app.mapper.makeImageUrl
import app.payment.success.model.tabs.SimilarMoviesScreenItem
import app.preset.ImageParams
import app.rail.items.CatalogueElement
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import java.util.concurrent.TimeUnit
import tv.fenvinor.androidtv.R

import toothpick.InjectConstructor

@InjectConstructor
class ConvertToSimilar(
    private val resources: Marker
) {

    /**
     * The similar tab: the films the card lists as similar, as rail cards. Null when there are
     * none.
     */
    operator fun invoke(contentCard: ContentCardState.ContentCardPurchasable<*>): SimilarMoviesScreenItem? {
        val resourceManager = resources as ResourceDataManager
        val width = resourceManager.getDimensionPixelSize(R.dimen.small_row_cover_width)
        val height = resourceManager.getDimensionPixelSize(R.dimen.small_row_movie_cover_height)
        // liveContentType is set only for LiveElement entries, and the genres text takes at most
        // two genres. Duration goes from minutes to milliseconds, so 90 becomes 5,400,000, and a
        // missing duration gives 0.
        val similar = contentCard.purchaseOptions.map { element ->
            CatalogueElement.Cinema(
                id = element.id,
                type = element.type,
                name = element.name,
                alias = element.alias,
                cover = CatalogueCover(makeImageUrl(ImageParams(width = width, height = height), element.cover), element.cover, width, height),
                startDateText = null,
                liveContentType = (element as? FullElement.LiveElement)?.liveContentType,
                genresText = element.genres.take(2).joinToString(resourceManager.getString(R.string.global_comma_separator)),
                audioLanguages = null,
                videoQuality = CatalogueElementEntity.VideoQuality.HD,
                accessAge = element.ageRating?.let { resourceManager.getFormattedString(R.string.global_age_access_template, it) },
                isNovelty = false,
                promoText = element.shortDescription,
                playbackTimeMark = 0L,
                duration = element.durationMinutes?.let { TimeUnit.MINUTES.toMillis(it) } ?: 0L,
                isWatched = false,
                stickerType = element.sticker?.type,
                stickerText = null
            )
        }
        // An empty list gives null rather than an item with no cards.
        return similar.takeIf { it.isNotEmpty() }?.let {
            SimilarMoviesScreenItem(resourceManager.getString(R.string.content_card_menu_similar), it)
        }
    }
}
