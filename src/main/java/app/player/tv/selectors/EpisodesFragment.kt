/*
 * Shows the seasons and episodes of the playable item whose id is stored in the fragment
 * arguments, and turns an episode click into a player navigation call. On attach it gets
 * EpisodesViewModel through the factory held by the player-internal scope and starts loading
 * episodes. View setup installs a RailRowAdapter with one SeasonEpisodesRow built on episodesRail,
 * then observes the episode rows, the current episode position and the playable. Clicks store the
 * chosen episode in the view model and go to the navigator depending on the watched and new flags.
 */
package app.player.tv.selectors

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppScopes
import app.feature.api.track.PlaybackElement
import app.fragment.args.BundleArgumentDelegate
import app.player.ui.factory.PlayerNavigatorImpl
import app.rail.items.EpisodeCellDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.tv.episode.EpisodeItem
import player.season.episodes.SeasonEpisodesRow
import ru.fenvinor.core.fragment.BaseFragment
import app.recycler.rail.row.RailRowData as TitledRowItem
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import java.util.Date
import kotlin.reflect.KProperty

class EpisodesFragment : BaseFragment(R.layout.fragment_episodes) {

    /**
     * Assigned in onAttach; onViewCreated and the click handler read it, so they depend on
     * onAttach having run first.
     */
    private lateinit var viewModel: EpisodesViewModel

    @JvmField
    val itemIdDelegate = BundleArgumentDelegate<String>(BundleGetter, BundleSetter)

    /**
     * Backed by itemIdDelegate, so reading it goes through BundleGetter on the argument bundle.
     */
    private val playableItemId: String by itemIdDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from PLAYER_INTERNAL_SCOPE, so that scope must be open before attach;
        // loadEpisodes runs on every attach, even when the provider hands back an existing view
        // model.
        viewModel = ViewModelProvider(this, AppScopes.PLAYER_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)).get(EpisodesViewModel::class.java).apply {
            loadEpisodes(playableItemId)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = requireView().findViewById<RailsRecyclerView>(R.id.playerEpisodesListRecycler)
        // The adapter gets the same pool, so the outer list and the inner rails share recycled
        // views.
        recycler.setRecycledViewPool(getRecycledViewPool())
        recycler.adapter = RailRowAdapter(recycler, arrayOf(SeasonEpisodesRow(episodesRail)), getRecycledViewPool())
        recycler.layoutManager = DecoratableLinearLayoutManager(
            recycler.context,
            RecyclerView.VERTICAL
        ).apply {
            delegate =
                    CenteredSmoothScrollWrapper(
                        recycler.context,
                        false,
                        this,
                        SmoothScrollWrapper.ScrollStrategy.InnerRecycler
                    )
        }

        // The adapter is looked up from the view on each emission instead of being captured once.
        viewModel.episodes.observe(viewLifecycleOwner, Observer { data ->
            val adapter = requireView().findViewById<RailsRecyclerView>(R.id.playerEpisodesListRecycler).adapter as RailRowAdapter<TitledRowItem<EpisodeItem>, EpisodeItem>
            // Rows are filled only once; later emissions are ignored
            if (adapter.items.isNullOrEmpty()) {
                adapter.items = data
                adapter.notifyDataSetChanged()
            }
        })

        viewModel.observePlayable(viewLifecycleOwner)

        // The pair holds a season index and an episode index, both turned into Int before
        // scrollRailTo moves that row to that cell.
        viewModel.currentEpisodePosition.observe(viewLifecycleOwner, Observer { (sId, eId) ->
            (requireView().findViewById<RailsRecyclerView>(R.id.playerEpisodesListRecycler).adapter as RailRowAdapter<TitledRowItem<EpisodeItem>, EpisodeItem>).scrollRailTo(sId.toInt(), eId.toInt())
        })

        // The cast to PlayerNavigatorImpl throws ClassCastException if the scope binds any other
        // PlayerNavigator.
        requireView().findViewById<TextView>(R.id.playerEpisodesButtonBack).setOnClickListener {
            (viewModel.dependencies as PlayerNavigatorImpl).close()
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so this is ready before
     * onViewCreated even though it is declared later; the lambda reads viewModel only when a cell
     * is clicked.
     */
    private val episodesRail = CellDelegatesManager<List<EpisodeItem>>(
        EpisodeCellDelegate { episodeItem ->
            viewModel.currentEpisode = episodeItem

            // Watched is checked first, so an episode that is both watched and new opens the
            // player screen; an episode that is neither only updates currentEpisode.
            if (episodeItem.watched) {
                (viewModel.dependencies as PlayerNavigatorImpl).openPlayerScreen(PlaybackElement.SubscriptionElement(episodeItem.id, episodeItem.type, false, null))
            } else if (episodeItem.isNew) {
                // For a serial, the season whose number equals the episode's seasonNo is played;
                // if no season matches, nothing happens.
                when (val playable = viewModel.playable.rootParent) {
                    is MoviePlayableItem.Parent.Serial -> {
                        playable.seasons.firstOrNull { it.number == episodeItem.seasonNo }?.let {
                            (viewModel.dependencies as PlayerNavigatorImpl).playElement(it.id, it.type, null)
                        }
                    }
                    else -> {
                        // For any other root, the direct parent is played, or nothing if it is
                        // null.
                        viewModel.playable.parent?.let {
                            (viewModel.dependencies as PlayerNavigatorImpl).playElement(it.id, it.type, null)
                        }
                    }
                }
            }
        }
    )

    companion object {
        // Lists the delegated property so it can be handled through reflection.
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(EpisodesFragment::playableItemId)

        // Reads a String argument from the fragment's bundle
        val BundleGetter: Bundle.(key: String) -> Any? = { name ->
            when (String::class) {
                Boolean::class -> getBoolean(name)
                String::class -> getString(name)
                Int::class -> getInt(name)
                Long::class -> getLong(name)
                // A Date is stored as its millisecond time and rebuilt by setting time on a new
                // Date.
                Date::class -> Date().apply {
                    time = getLong(name)
                }
                else -> throw TypeNotPresentException(String::class.java.simpleName, null)
            }
        }
        // Writes a String argument into the fragment's bundle
        val BundleSetter: Bundle.(name: String, value: Any?) -> Unit = { name, v ->
            when (String::class) {
                Boolean::class -> putBoolean(name, v as Boolean)
                String::class -> putString(name, v as String)
                Int::class -> putInt(name, v as Int)
                Long::class -> putLong(name, v as Long)
                // Matches the getter: only the Date's millisecond value goes into the bundle.
                Date::class -> putLong(name, (v as Date).time)
                else -> throw TypeNotPresentException(String::class.java.simpleName, null)
            }
        }
    }
}
