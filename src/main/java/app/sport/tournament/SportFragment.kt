/*
 * Shows the sport screen as a vertical list of rails fed by SportViewModel. onCreate builds the
 * view model through the settings scope and caps the shared view pool per view type, and
 * onViewCreated observes the view model's data, on-air, score, scroll and panel streams. The first
 * successful data result builds a RailRowAdapter with four rail delegates, each backed by its own
 * CellDelegatesManager of cell delegates and click or focus handlers; every later result only
 * replaces the adapter's items. Loading, success and error results toggle the progress bar, the
 * list and the error view. A global focus listener, added in onViewCreated and removed in
 * onDestroyView, reports focus entering the rails to the view model.
 */
package app.sport.tournament

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import app.image.loader.isNetworkServiceError
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.layout.RailBinding
import app.recycler.rail.row.RailRowData
import app.recycler.rail.row.ItemsProvider
import app.settings.scope.SettingsScopeHolder
import app.activation.ActivateSport
import app.sport.adapters.SportAdapterFactory
import app.sport.decoration.FooterSpacingDecoration
import app.sport.navigation.SportPanelNavigator
import app.sport.tv.adapter.header.rails.CollectionRailDelegate
import app.sport.tv.adapter.header.rails.FeaturedRailDelegate
import app.sport.tv.adapter.header.rails.SportBannerRailDelegate
import app.sport.tv.adapter.header.rails.TournamentRailDelegate
import app.sport.tournament.delegates.BannerDelegate
import app.sport.tournament.delegates.FeaturedGameDelegate
import app.sport.tournament.delegates.FeaturedLiveEventDelegate
import app.sport.tournament.delegates.SportNavigateDefaults
import app.sport.tournament.delegates.SportTournamentDelegate
import app.sport.viewmodel.SportViewModel
import app.tv.items.FeaturedRow
import app.tv.recycler.delegates.cards.ProgramDelegate
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.rows.payload.RowUpdateType
import app.ui.carousel.marker.CarouselMarker
import app.ui.carousel.state.CarouselStateSaver
import app.contentcard.presentation.viewType
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.view.extensions.intOrZero
import app.view.extensions.removeAllItemDecorations
import kotlinx.android.synthetic.main.fragment_sport.*
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.feature.sport.tv.presentation.viewmodel.SportViewModelFactory
import tv.fenvinor.androidtv.R

internal class SportFragment : BaseFragment(R.layout.fragment_sport), ErrorAction {

    /**
     * Assigned in onCreate, so anything that reads it, including the handlers and lambdas below,
     * must only run after onCreate.
     */
    private lateinit var viewModel: SportViewModel

    var pendingRefresh = false

    fun requireViewModel(): SportViewModel = viewModel

    /** A cell of the rails taking the focus closes the menu, as the showcase's cells do. */
    private val railsFocusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        if (newFocus != null && sportMainRecycler?.findContainingItemView(newFocus) != null) viewModel.updateFocusState(true)
    }

    /**
     * Built eagerly when the fragment is constructed, but each lambda reads viewModel only when a
     * cell fires, by which time onCreate has set it; in order, the lambdas lead to highlights,
     * scoreboard, broadcast, settings and promo, and the collection rail uses them.
     */
    private val rowHandlers = CellDelegatesManager(
        *SportAdapterFactory.createNavigateDelegates(
            {
                viewModel.navigateToHighlights(it)
            },
            {
                viewModel.navigateToScoreboard(it)
            },
            {
                viewModel.navigateToBroadcast(it)
            },
            {
                viewModel.navigateToSettings(it)
            },
            {
                viewModel.openPromo(it)
            }
        )
    )

    /**
     * Lazy, so the handler that captures this fragment is first created in setRows; it supplies
     * the tournament rail's cells.
     */
    private val featuredRowSource by lazy {
        CellDelegatesManager(
            SportTournamentDelegate(TournamentClickHandler(this))
        )
    }

    /**
     * Lazy like the other managers; it supplies the banner rail's cells.
     */
    private val standardRowSource by lazy {
        CellDelegatesManager(
            BannerDelegate(BannerClickHandler(this))
        )
    }

    /**
     * Supplies the featured rail. The click and focus handlers are each created with the index 0
     * and with 1, while the action handler is created only with 1.
     */
    private val rowSourcesList by lazy {
        CellDelegatesManager(
            *SportAdapterFactory.registerDelegates(
                SportItemClickHandler(0, this),
                SportItemFocusHandler(0, this),
                SportItemClickHandler(1, this),
                SportItemFocusHandler(1, this),
                SportItemActionHandler(1, this)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val settingsScope = SettingsScopeHolder.INSTANCE.getScope()
        // ViewModelProvider with this scopes the view model to the fragment. The saved-state
        // factory wraps the SportViewModelFactory taken from the settings scope.
        viewModel = ViewModelProvider(
            this, SavedStateViewModelFactory(
                this,
                settingsScope.getInstance(SportViewModelFactory::class.java, null),
                null
            )
        ).get(SportViewModel::class.java)

        // Rail view types get a cap of 5 recycled views each, and the cell view types below get 25
        // each.
        val staticRowDelegates =
            listOf(
                FeaturedRailDelegate.SPEC,
                SportBannerRailDelegate.SPEC,
                CollectionRailDelegate.SPEC,
                TournamentRailDelegate.SPEC
            )

        val cellDelegates =
            listOf(
                BannerDelegate.SPEC,
                FeaturedGameDelegate.SPEC,
                FeaturedLiveEventDelegate.SPEC,
                SportNavigateDefaults.navigateDelegate,
                SportTournamentDelegate.SPEC,
                SportGameDelegate.SPEC,
                SportCollectionDelegate.SPEC,
                SportLiveEventDelegate.SPEC,
                ProgramDelegate.SPEC
            )

        // The pool is nullable; when it is null, no caps are set.
        recycledViewPool?.run {
            cellDelegates.forEach {
                setMaxRecycledViews(it.viewType, 25)
            }

            staticRowDelegates.forEach {
                setMaxRecycledViews(it.viewType, 5)
            }
        }
    }

    override fun onPause() {
        // The tracker is marked inactive before the base pause runs, and onResume calls resume()
        // on it again.
        viewModel.getScreenTracker().isActive = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        viewModel.getScreenTracker().resume()
        // Re-evaluates the featured cover for the adapter's selected row. This does nothing until
        // the first successful result has installed the adapter.
        getRowAdapter()?.let {
            val position = it.focusState.selectedPosition
            updateFeaturedCover(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RecyclerView does not restore focus after a layout, so the full refresh in setRows
        // leaves focus handling to RowsUpdatedRunnable and the handlers.
        sportMainRecycler.setPreserveFocusAfterLayout(false)
        // Paired with the removal in onDestroyView, so a destroyed view stops calling
        // updateFocusState.
        view.viewTreeObserver.addOnGlobalFocusChangeListener(railsFocusListener)

        viewModel.screenEvent.bind(viewLifecycleOwner)

        // The list shows only on Success and the progress bar only on Loading. The error view
        // follows isNetworkServiceError independently, so an Error that is not a network service
        // error still runs the error display with that view hidden.
        viewModel.data.observe(viewLifecycleOwner) { result ->
            sportMainRecycler.isVisible = result is Resource.Success
            sportMainProgressBar.isVisible = result is Resource.Loading
            sportServiceErrorView.isVisible = result.isNetworkServiceError

            if (result is Resource.Success) {
                setRows(result.data)
            } else if (result is Resource.Error) {
                // A new focus handler is assigned on every error result.
                sportServiceErrorView.onFocusChangeListener = ErrorViewFocusHandler(0, this)

                // The retry callback calls performAction, which reloads the view model.
                ErrorDisplayUtils.displayErrorWithView(
                    this@SportFragment,
                    result.throwable,
                    sportServiceErrorView,
                    { performAction() })
            }
        }

        // A null payload is passed on as an empty set of changed rows.
        viewModel.onAirUpdates.observe(viewLifecycleOwner) { result ->
            getRowAdapter()?.notifyRowsChanged(result.data ?: emptySet(), RowUpdateType.ON_AIR)
        }

        viewModel.getScrollPosition().observe(viewLifecycleOwner) {
            getRowAdapter()?.scrollToCell(it, 0)
        }

        // Each panel event opens a dialog in the child fragment manager, so it stays tied to this
        // fragment.
        viewModel.primaryPanelEvent.observe(viewLifecycleOwner, PrimaryPanelObserver(viewModel, this))
        viewModel.secondaryPanelEvent.observe(viewLifecycleOwner, SecondaryPanelObserver(viewModel, this))
        viewModel.scoreUpdates.observe(viewLifecycleOwner) {
            getRowAdapter()?.notifyRowsChanged(it, RowUpdateType.SCORE)
        }

        viewModel.startUpdates(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // The view may already be gone here, hence the safe calls.
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(railsFocusListener)
        super.onDestroyView()
    }

    override fun performAction() {
        viewModel.reload()
    }

    override fun handleUnhandledBack(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    fun getRowAdapter(): RailRowAdapter<ItemsProvider<Any>, Any>? {
        // Returns null before setRows has installed an adapter, or when the view lookup yields
        // null. The cast to ItemsProvider<Any>, Any is unchecked.
        return when (val adapter = sportMainRecycler?.adapter) {
            is RailRowAdapter<*, *> -> adapter as RailRowAdapter<ItemsProvider<Any>, Any>
            else -> null
        }
    }

    fun updateFeaturedCover(newRow: Int) {
        // The cover shows only when the row at newRow is a FeaturedRow. If row 0 is featured,
        // selecting row 0 shows it and any other row hides it; a missing adapter or row also hides
        // it.
        val isNotFeatured =
            getRowAdapter()?.getRowItem(newRow) !is FeaturedRow
        sportMainFeaturedGameCover.isVisible = isNotFeatured.not()
    }

    fun updateFooter(rowIndex: Int, footer: String?) {
        // The footer shows only for non-empty text on the last row. With 6 rows, only rowIndex 5
        // shows it; with no adapter, itemCount falls back to 0, but the null check hides the
        // footer first.
        val ld = footer.isNullOrEmpty()
        val showFooter = getRowAdapter() != null && ld.not() &&
            rowIndex == getRowAdapter()?.itemCount.intOrZero() - 1
        // The text is set even when the footer stays hidden.
        sportMediaFooterText?.text = footer
        sportMediaFooterRoot?.let { rootContainer ->
            rootContainer.isVisible = showFooter
        }
    }

    /**
     * Casts the value to ActivateSport and the navigator to SportPanelNavigator, so a value of any
     * other type throws ClassCastException. The panel comes from getSettingsScope.
     */
    class PrimaryPanelObserver<T : Any>(
        val viewModel: SportViewModel,
        val frg: SportFragment
    ) : Observer<T> {
        override fun onChanged(t: T) {
            (viewModel.panelNavigator as SportPanelNavigator).getSettingsScope(t as ActivateSport)
                .show(frg.childFragmentManager)
        }
    }

    /**
     * Works like PrimaryPanelObserver, but the panel comes from getSettingsByType.
     */
    class SecondaryPanelObserver<T : Any>(
        val viewModel: SportViewModel,
        val frg: SportFragment
    ) : Observer<T> {
        override fun onChanged(t: T) {
            (viewModel.panelNavigator as SportPanelNavigator).getSettingsByType(t as ActivateSport)
                .show(frg.childFragmentManager)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRows(rows: List<ItemsProvider<Any>>) {
        // One-time setup that runs only while no RailRowAdapter is installed.
        if (getRowAdapter() == null) {
            val recycler = sportMainRecycler
            // Clears earlier decorations so that only one FooterSpacingDecoration is attached.
            recycler.removeAllItemDecorations()
            recycler.addItemDecoration(FooterSpacingDecoration())
            recycler.setRecycledViewPool(recycledViewPool)

            val featuredRail = FeaturedRailDelegate(rowSourcesList)
            withUnhandledBackPlaceholder(featuredRail)
            val collectionRail = CollectionRailDelegate(rowHandlers)
            withUnhandledBackPlaceholder(collectionRail)
            val tournamentRail = TournamentRailDelegate(featuredRowSource)
            withUnhandledBackPlaceholder(tournamentRail)
            val bannerRail = SportBannerRailDelegate(standardRowSource)
            withUnhandledBackPlaceholder(bannerRail)
            // The array order is the order in which the rail delegates are handed to the adapter.
            val arguments = arrayOf<BaseAdapterDelegate<*, *, *>>(featuredRail, collectionRail, tournamentRail, bannerRail)

            // Shares the fragment's pool, so the caps set in onCreate apply to these rails.
            val adapter = RailRowAdapter<ItemsProvider<Any>, Any>(
                recycler,
                arguments as Array<BaseAdapterDelegate<ItemsProvider<Any>, Any, out BaseAdapterDelegate.BaseViewHolder>>,
                viewPool = recycledViewPool
            )

            val manager = DecoratableLinearLayoutManager(recycler.context)

            // The binding becomes the manager's delegate before the manager is attached to the
            // recycler.
            val binding =
                RailBinding(
                    CenteredSmoothScrollWrapper(
                        recycler.context,
                        false,
                        manager,
                        SmoothScrollWrapper.ScrollStrategy.InnerRecycler
                    )
                )
            withUnhandledBackPlaceholder(binding)
            manager.delegate = binding
            recycler.layoutManager = manager

            // Row selection, item focus and item click each get their own handler, built with this
            // recycler and this fragment.
            adapter.rowSelectedListener = AdapterRecycleHandler(0, adapter, recycler, this)
            adapter.itemFocusListener = CategoryClickHandler(2, recycler, this)
            adapter.itemClickListener = ShowcaseHandler(0, recycler, this)

            recycler.adapter = adapter
        }

        val adapter = getRowAdapter()
        if (adapter != null) {
            // Replaces the items wholesale and redraws every row. RowsUpdatedRunnable is then
            // posted to the recycler's queue instead of running inline.
            adapter.items = rows
            adapter.notifyDataSetChanged()
            sportMainRecycler.post(RowsUpdatedRunnable(3, adapter, this, rows))
        }
    }

    companion object {
        /** The view model of [fragment] (the screen's Java click handlers reach it here). */
        @JvmStatic
        fun requireViewModel(fragment: SportFragment): SportViewModel = fragment.viewModel
    }
}
