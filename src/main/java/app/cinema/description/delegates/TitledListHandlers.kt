package app.cinema.description.delegates

import android.view.View
import app.about.panel.SeasonRowItem
import app.tv.episode.EpisodeItem
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter

/**
 * Key filter of the episodes list: a move to the left out of the list hands the focus to the
 * delegate's left neighbour (the section menu) and is consumed.
 */
class TitledListEpisodeFilterHandler(
    private val delegate: TitledListRailDelegate
) : (Int) -> Boolean {

    override fun invoke(direction: Int): Boolean {
        if (direction != View.FOCUS_LEFT) return false
        delegate.requestFocusLeftCallback()
        return true
    }
}

/**
 * A bound episode cell of a season row is reported to the delegate's onEpisodeFocused with the
 * season's id and alias, the episode's place in the season and the season's row as page.
 */
class TitledListCellBindHandler(
    private val rowAdapter: RailRowAdapter<SeasonRowItem<EpisodeItem>, EpisodeItem>,
    private val delegate: TitledListRailDelegate
) : (Int, Any) -> Unit {

    override fun invoke(row: Int, item: Any) {
        val season = rowAdapter.getItem(row) ?: return
        val episode = item as? EpisodeItem ?: return
        delegate.onEpisodeFocused(
            episode,
            season.id.orEmpty(),
            season.alias.orEmpty(),
            season.items.indexOf(episode),
            row
        )
    }
}
