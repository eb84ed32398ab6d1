/*
 * Builds the episodes tab of a serial or multipart film from the card's child data. invoke makes
 * one row per season, or a single row for a film's parts. Each episode becomes an EpisodeItem with
 * a sized cover and a play status, and rows with no episodes are dropped. Labels come from strings
 * read lazily, once per instance, through the injected Marker cast to ResourceDataManager.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker
import subscription.model.Subscription

import app.about.panel.AboutCard
import app.about.panel.SeasonRowItem
import app.content.card2.ContentCard
import app.mapper.makeImageUrl
import app.payment.success.model.tabs.EpisodesScreenItem
import app.preset.ImageParams
import app.tv.episode.EpisodeItem

import ru.fenvinor.core.providers.resources.ResourceDataManager

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class ConvertToEpisodes(
    private val resources: Marker,
) {
    private val seasonLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_season) }
    private val episodeCountLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_count) }
    private val titleLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_title) }
    private val subtitleLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_description) }
    private val durationLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_episodes_duration) }
    private val prefixLazy = lazy { (resources as ResourceDataManager).getString(R.string.included_in_comma) }
    private val includedFormatLazy = lazy { (resources as ResourceDataManager).getString(R.string.template_subscription_in_chip) }

    // Lists at most two subscriptions; the plural prefix counts all of them
    fun formatIncludedInSubscriptions(subscriptions: List<Subscription>): String {
        // With subscriptions A, B and C, the text starts with the plural prefix for 3. It
        // continues with A and B, each put through the chip template and joined by the included-in
        // separator, and C is left out.
        val shownSubscriptions = subscriptions.take(2)
        val prefix = prefixLazy.value
        val count = subscriptions.size
        return shownSubscriptions.joinToString(
            separator = prefix,
            prefix = (resources as ResourceDataManager).getQuantityString(
                R.plurals.content_card_included_in_subscriptions,
                count,
            ),
        ) {
            // The chip template is a format string that takes the subscription name as its one
            // argument.
            includedFormatLazy.value.format(it.name)
        }
    }

    /**
     * The episodes tab of a serial or multipart film: one row per season (one row for a film's
     * parts), each episode with its cover, progress and watch status. Null when there are none.
     */
    operator fun invoke(aboutCard: AboutCard.GenericAboutCard.Serial): EpisodesScreenItem? {
        // Both sizes are read from dimensions on each call. They set the width used for the image
        // URL and the cover size of every item.
        val width = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.episode_item_width)
        val height = (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.episode_cover_height)
        // Child data of any other kind yields no rows.
        val rows = when (val childData = aboutCard.contentCard.entity.childData) {
            is ContentCard.ChildData.Serial -> childData.seasons.map { season ->
                SeasonRowItem(
                    "${seasonLazy.value} ${season.seasonNo}",
                    season.purchaseInfo.includedInSubscriptions.takeIf { it.isNotEmpty() }
                        ?.let { formatIncludedInSubscriptions(it) },
                    season.episodes.map { it.toEpisodeItem(width, height) },
                    season.id,
                    season.alias
                )
            }
            is ContentCard.ChildData.MultipartMovie -> listOf(
                SeasonRowItem(
                    titleLazy.value,
                    null,
                    childData.episodes.map { it.toEpisodeItem(width, height) },
                    childData.id,
                    childData.alias
                )
            )
            else -> emptyList()
        }.filter { it.items.isNotEmpty() }
        // Empty rows are filtered out before this check, so a serial whose seasons all lack
        // episodes gets null rather than an empty tab.
        return rows.takeIf { it.isNotEmpty() }?.let { EpisodesScreenItem(it) }
    }

    private fun ContentCard.Episode.toEpisodeItem(width: Int, height: Int): EpisodeItem =
        EpisodeItem(
            id,
            elementType,
            name,
            EpisodeItem.Cover(makeImageUrl(ImageParams(width = width), coverUrl), width, height),
            seasonNo,
            episodeNo,
            duration
        ).also {
            it.watched = isWatched
            it.lastWatchedAt = playbackTimeMark
            // isWatched comes first: a watched episode with a non-zero playback mark is still
            // PLAYED, and a mark above zero alone means PLAY_IN_PROGRESS.
            it.status = when {
                isWatched -> EpisodeItem.PlayStatus.PLAYED
                playbackTimeMark > 0 -> EpisodeItem.PlayStatus.PLAY_IN_PROGRESS
                else -> EpisodeItem.PlayStatus.NOT_PLAYED
            }
        }

    companion object
}
