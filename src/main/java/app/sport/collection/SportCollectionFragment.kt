/*
 * Shows one sport collection as a focusable TV grid of mixed cards that loads more pages as the
 * user scrolls. newInstance stores the collection id in the fragment's arguments, and onAttach
 * takes the view model from the internal sport collection scope, gives it that id and starts the
 * load. onViewCreated builds the grid's layout manager chain, spacing, card adapter and listeners.
 * It then binds the header to idLiveData and passes each collection state to
 * SportCollectionStateObserver, which fills the grid. The back button, unhandled back keys and the
 * error screen's action all call into the view model.
 */
package app.sport.collection

import app.rail.items.LiveContentItem
import app.rail.items.SmallProgramItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.SportsMatchItem
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableGridLayoutManager
import app.di.AppScopes
import app.fragment.args.BundleArgumentDelegate
import app.recycler.decor.GridSpacingDecorator
import app.recycler.pagination.PageDirection
import app.recycler.pagination.ThresholdScrollListener
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.recycler.delegates.cards.SportProgramDelegate
import app.ui.error.api.ErrorAction
import kotlinx.android.synthetic.main.fragment_sport_collection.*
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.sportCollection.tv.presentation.SportCollectionViewModel
import ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers.FocusStateSaverLayoutManager
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.FocusFallbackWrapper
import ui.recycler.focus.SmoothScrollWrapper
import unnamed.PagingCheckLambda
import unnamed.ScrollVisibilityListener

internal class SportCollectionFragment
    : BaseFragment(R.layout.fragment_sport_collection),
    ErrorAction {

    companion object {
        /** The sport collection screen of the collection with this id. */
        fun newInstance(id: String) = SportCollectionFragment().apply { this.id = id }
    }

    lateinit var viewModel: SportCollectionViewModel
    // Read and written in the argument bundle with getString and putString, so it must be set, as
    // newInstance does, before onAttach reads it.
    private var id: String by BundleArgumentDelegate(
        { name -> getString(name) },
        { name, value -> putString(name, value as String) },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory is looked up in SPORT_COLLECTION_INTERNAL_SCOPE, which
        // SportCollectionFeatureModule opens with SportCollectionModule's bindings.
        viewModel = ViewModelProvider(
            this,
            AppScopes.SPORT_COLLECTION_INTERNAL_SCOPE.getScope()
                .getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(
            SportCollectionViewModel::class.java
        ).apply {
            // The id is set before loadCollection so the load sees this screen's collection; both
            // run again on every attach.
            this.id = this@SportCollectionFragment.id
            loadCollection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sportCollectionBack.setOnClickListener {
            viewModel.onBackPressed()
        }
        sportCollectionGrid.also { grid ->
            with(grid.context) {
                // This grid manager's delegate is a focus state saver around a threshold scroll
                // listener around the centered smooth scroller around the focus fallback, and the
                // focus fallback wraps this same grid manager.
                val gridLayoutManager = DecoratableGridLayoutManager(this)
                // When focus would leave the rail, the fallback hands control to a BackKeyListener
                // for this fragment.
                val focusFallbackWrapper = FocusFallbackWrapper(
                    focusOutOfRail = BackKeyListener(this@SportCollectionFragment),
                    wrappee = gridLayoutManager
                )
                addKeyListener(focusFallbackWrapper)
                val scrollWrapper = CenteredSmoothScrollWrapper(
                    context = this,
                    scrollWhenRequestChildOnScreen = true,
                    wrappee = focusFallbackWrapper,
                    scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard,
                )
                // The threshold listener uses a visibleThreshold of 6, and on reaching it calls
                // PagingCheckLambda with the scroll direction.
                gridLayoutManager::delegate.set(
                    FocusStateSaverLayoutManager(
                        ThresholdScrollListener(
                            wrappee = scrollWrapper,
                            visibleThreshold = 6,
                            onScrolledInThreshold = PagingCheckLambda(2, grid, this@SportCollectionFragment) as (PageDirection) -> Unit,
                        )
                    ),
                )
                grid.layoutManager = gridLayoutManager
            }
            // The dp32 dimension becomes the decorator's vertical spacing and dp16 its horizontal
            // spacing.
            val vertical = grid.resources.getDimensionPixelSize(R.dimen.dp32)
            val horizontal = grid.resources.getDimensionPixelSize(R.dimen.dp16)
            grid.addItemDecoration(GridSpacingDecorator(verticalSpacing = vertical, horizontalSpacing = horizontal))
            // There is one delegate per card type: programs, matches, live events and nested
            // collections. Each card's click goes to a handler built around the view model.
            grid.adapter = ListDelegationAdapter<List<Any>>(
                *arrayOf<com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Any>>>(
                    SportProgramDelegate(openCardClick = ProgramClickHandler(viewModel) as (SmallProgramItem) -> Unit),
                    SportGameDelegate(openCardClick = GameClickHandler(viewModel) as (SportsMatchItem) -> Unit),
                    SportLiveEventDelegate(openCardClick = LiveEventClickHandler(viewModel) as (LiveContentItem) -> Unit),
                    SportCollectionDelegate(openCardClick = CollectionClickHandler(viewModel) as (SmallSportCollectionItem) -> Unit),
                ),
            )
            grid.setOnScrollChangeListener(ScrollVisibilityListener(3, grid, this))
        }
        // The header shows whatever idLiveData emits, observed only while the view exists.
        viewModel.idLiveData.observe(viewLifecycleOwner) {
            sportCollectionHeader.text = it
        }
        viewModel.collectionLiveData.observe(
            viewLifecycleOwner,
            SportCollectionStateObserver(this),
        )
    }

    override fun onResume() {
        super.onResume()
        // The grid takes the focus, as the catalogue's list does, so the keys reach this screen.
        sportCollectionGrid.requestFocus()
    }

    // Returns true so this back press counts as handled here, and the view model decides where
    // back leads.
    override fun handleUnhandledBack(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    // ErrorAction callback: asks the view model to load the next page if one is needed.
    override fun performAction() {
        viewModel.loadNextPageIfNeeded()
    }

    /** A view of this screen by id, or null before the view exists (the scroll listener's header and back button). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
