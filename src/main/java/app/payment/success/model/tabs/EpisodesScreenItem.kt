/*
 * Groups episodes by season, with one season row per list entry.
 */
package app.payment.success.model.tabs

import app.about.panel.SeasonRowItem
import app.tv.episode.EpisodeItem

data class EpisodesScreenItem(
    val seasons: List<SeasonRowItem<EpisodeItem>>,
)
