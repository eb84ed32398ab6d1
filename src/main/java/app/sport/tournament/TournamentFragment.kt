/*
 * Shows one tournament either as a grid of plain items or as vertical rails of rows, choosing the
 * mode from each successful result the view model publishes. onCreate obtains the view model and
 * hands it the tournament id, and onViewCreated subscribes observers for the result state, row
 * updates, score, activation and success events and changed rows. ProgressStateObserver toggles
 * the progress and error views and builds the grid or rail adapter on the first result of its
 * kind, then reuses that adapter for later results. Focus scrollers, rail delegates and layout
 * delegates join the screen's key and back handling through register. The scrollOnLayout flag lets
 * the rail take focus on a resumed layout only until a focus request has been posted or a cell has
 * been clicked.
 */
package app.sport.tournament

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableGridLayoutManager
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.activation.ActivationState
import app.input.back.BackHandler
import app.input.back.KeyEventListener
import com.squareup.picasso.Picasso
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.rx.Resource
import app.fragment.args.argument
import app.image.loader.isNetworkServiceError
import app.recycler.adapter.ListDiffCallback
import app.recycler.decor.GridSpacingDecorator
import app.recycler.pagination.ThresholdScrollListener
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.rail.binding.RailLayoutDelegate
import app.recycler.rail.row.ItemsProvider
import app.settings.scope.SettingsScopeHolder
import app.settings.tv.SettingsMediatorFacade
import app.sport.adapters.SportAdapterFactory
import app.sport.decoration.FooterSpacingDecoration
import app.sport.model2.RailItemList
import app.sport.tv.adapter.header.TournamentLogoHeaderDelegate
import app.sport.tv.adapter.header.rails.CollectionRailDelegate
import app.sport.tv.adapter.header.rails.FeaturedRailDelegate
import app.sport.viewmodel.TournamentViewModel
import app.tv.items.CategorySection
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.recycler.delegates.cards.SportProgramDelegate
import app.ui.content.model.kind.ContentItemKind
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils.displayErrorWithView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.feature.sport.tv.presentation.viewmodel.TournamentViewModelFactory
import ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers.FocusStateSaverLayoutManager
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.FocusFallbackWrapper
import ui.recycler.focus.SmoothScrollWrapper

class TournamentFragment : BaseFragment(R.layout.fragment_tournament), ErrorAction {
    /**
     * Set by newInstance and copied into the view model's tournamentId each time onCreate runs.
     */
    private var id: String by argument()
    /**
     * Stays true until the first rail focus request runs or a rail cell is clicked; once false,
     * rail updates no longer move focus into the rail recycler.
     */
    private var scrollOnLayout = true

    /**
     * Cell delegates for the collection rail, each forwarding its click to the view model; the
     * lambdas read viewModel only when a click happens, so building this before onCreate is fine.
     */
    private val railData: CellDelegatesManager<List<Any>> = CellDelegatesManager(
        *SportAdapterFactory.createNavigateDelegates(
            { viewModel.onCategoryClick(it) },
            { viewModel.onGameClick(it) },
            { viewModel.onLiveEventClick(it) },
            { viewModel.onProgramClick(it) },
            { viewModel.onCollectionClick(it) }
        )
    )

    /**
     * Built on first access, which happens when the featured rail delegate is created; its last
     * callback shows a cover image for the featured cell.
     */
    private val gridAdapter by lazy {
        CellDelegatesManager(
            *SportAdapterFactory.createCoverDelegates(
                { viewModel.onGameClick(it) },
                { viewModel.onEventClick(it) },
                { viewModel.onGameClick(it) },
                { viewModel.onEventClick(it) },
                { loadFeaturedCover(it) }
            )
        )
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * observers and click lambdas rely on onCreate having run.
     */
    lateinit var viewModel: TournamentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider scopes the view model to this fragment, so a recreated fragment can get the
        // same instance back, and the tournament id is set on it again.
        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                this, SettingsScopeHolder.INSTANCE.getScope().getInstance(
                    TournamentViewModelFactory::class.java, null
                ), null
            )
        )[TournamentViewModel::class.java]
            .apply { tournamentId = id }
    }

    override fun onPause() {
        // Clears the presenter's foreground flag before the base pause logic runs.
        viewModel.presenter.isForeground = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.presenter.onResume()
        // Re-applies back button and cover visibility for the rail's selected row; does nothing
        // while the rail recycler has no RailRowAdapter, as in grid mode.
        getRailAdapter()?.apply { updateFeaturedCover(state.selectedRow) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the rail recycler's id with the base class's list of views kept out of focus
        // restore; focus on the rail is set by the posted requests in ProgressStateObserver.
        savedState.excludeHierarchyFromFocusRestoreViewIds.add(R.id.tournamentRailRecycler)

        (requireView().findViewById(R.id.tournamentRailRecycler) as RailsRecyclerView).apply {
            // Stops the recycler from keeping focus on the same item after each layout, so the
            // rail delegates and posted requests decide where focus goes.
            setPreserveFocusAfterLayout(false)
        }
        requireView().findViewById<OkkoButton>(R.id.tournamentBack)
            .setOnClickListener { viewModel.onBackPressed() }

        viewModel.resultState.observe(
            viewLifecycleOwner,
            ProgressStateObserver(viewModel, this)
        )

        // Only a successful, non-empty set of rows is applied, marked ON_AIR; loading, error, null
        // and empty updates are ignored.
        viewModel.rowUpdates.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                if (resource.data?.isNotEmpty() == true) {
                    getRailAdapter()?.apply {
                        notifyRowsChanged(resource.data ?: emptySet(), ContentItemKind.ON_AIR)
                    }
                }
            }
        }

        // Passes each emitted value with 0 to the rail's scrollToCell; in grid mode there is no
        // rail adapter and nothing happens.
        viewModel.score.observe(viewLifecycleOwner) {
            getRailAdapter()?.apply {
                scrollToCell(it, 0)
            }
        }

        viewModel.activationEvent.observe(
            viewLifecycleOwner,
            InfoDialogObserver(viewModel, this)
        )

        viewModel.successEvent.observe(
            viewLifecycleOwner,
            DetailsDialogObserver(viewModel, this)
        )

        // Refreshes the given rows marked SCORE, again only while a rail adapter exists.
        viewModel.changedRows.observe(viewLifecycleOwner) { list ->
            getRailAdapter()?.apply {
                notifyRowsChanged(list, ContentItemKind.SCORE)
            }
        }
        viewModel.observePurchase(viewLifecycleOwner)
    }

    /**
     * Called as the screen's error action; asks the view model to show its empty state.
     */
    override fun performAction() {
        viewModel.showEmpty()
    }

    /**
     * Returning true marks every unhandled back press as consumed; navigation itself is left to
     * the view model.
     */
    override fun handleUnhandledBack(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * Returns null when the rail recycler has no adapter yet or holds another adapter type;
     * requireView throws if the view is gone, so call this only while the view exists.
     */
    private fun getRailAdapter(): RailRowAdapter<ItemsProvider<Any>, Any>? {
        val recycler: RailsRecyclerView = requireView().findViewById(R.id.tournamentRailRecycler)
        @Suppress("UNCHECKED_CAST")
        return recycler.adapter as? RailRowAdapter<ItemsProvider<Any>, Any>
    }

    /**
     * Same lookup for the grid recycler, returning null until the grid adapter has been created.
     */
    private fun getGridAdapter(): ListDelegationAdapter<List<Any>>? {
        val recycler = requireView().findViewById<RecyclerView>(R.id.tournamentGridRecycler)
        @Suppress("UNCHECKED_CAST")
        return recycler.adapter as? ListDelegationAdapter<List<Any>>
    }

    /**
     * Takes [listener] into the screen's key and back handling, as far as it is a key listener or
     * a back handler.
     */
    private fun register(listener: Any) {
        // A listener that is both a key listener and a back handler is registered both ways; one
        // that is neither is ignored.
        if (listener is KeyEventListener) addKeyListener(listener)
        if (listener is BackHandler) showScreen(listener)
    }

    /** Shows the cover image [url] of the focused featured cell. */
    private fun loadFeaturedCover(url: String) {
        // The image may arrive after the view is destroyed, so a missing view just ends the call;
        // an empty url leaves the current image in place.
        val cover = view?.findViewById<ImageView>(R.id.tournamentFeaturedCover) ?: return
        if (url.isNotEmpty()) Picasso.get().load(url).into(cover)
    }

    private fun updateFeaturedCover(newRow: Int) {
        val backButton = requireView().findViewById<OkkoButton>(R.id.tournamentBack)
        // The back button shows only on the first row; for example, moving to row 2 whose item is
        // a CategorySection hides the button and shows the cover.
        backButton.isVisible = newRow == 0
        requireView().findViewById<ImageView>(R.id.tournamentFeaturedCover).isVisible = getRailAdapter()?.getItem(newRow) is CategorySection
    }

    /**
     * Observes a generic T but casts every value to Resource<RailItemList?>, so any other value
     * type throws ClassCastException.
     */
    private class ProgressStateObserver<T>(
        private val viewModel: TournamentViewModel,
        private val fragment: TournamentFragment
    ) : Observer<T> {
        override fun onChanged(resource: T) {
            @Suppress("UNCHECKED_CAST")
            val actualResource = resource as Resource<RailItemList?>
            val progressBar: OkkoProgressBar = fragment.requireView().findViewById(R.id.tournamentProgressBar)
            // The progress bar shows only for Loading; the error view's visibility follows
            // isNetworkServiceError for every state.
            progressBar.isVisible = actualResource is Resource.Loading<*>
            val errorView: ServiceErrorView = fragment.requireView().findViewById(R.id.tournamentServiceErrorView)
            errorView.isVisible = actualResource.isNetworkServiceError
            if (actualResource is Resource.Success<*>) {
                val rail = actualResource.data
                if (rail != null) {
                    // Plain items switch to grid mode, hiding the rail and the featured cover.
                    if (rail is RailItemList.PlainItems) {
                        val railRecycler: RailsRecyclerView =
                            fragment.requireView().findViewById(R.id.tournamentRailRecycler)
                        railRecycler.isGone = true
                        val featuredCover: ImageView =
                            fragment.requireView().findViewById(R.id.tournamentFeaturedCover)
                        featuredCover.isGone = true
                        // Throws NullPointerException if a PlainItems result has no item list.
                        val items = rail.plainItems!!
                        val gridRecycler: RecyclerView =
                            fragment.requireView().findViewById(R.id.tournamentGridRecycler)
                        gridRecycler.isVisible = true
                        // True when the grid adapter already exists, so focus below is requested
                        // only on the update that creates the adapter.
                        val wasEmptyBeforeUpdate = fragment.getGridAdapter() != null
                        // The grid setup below runs once; later results reuse the adapter found
                        // here.
                        val adapter = fragment.getGridAdapter() ?: gridRecycler.run {
                            setRecycledViewPool(fragment.recycledViewPool)
                            val gridManager = DecoratableGridLayoutManager(context)
                            // Wraps the grid layout manager with a callback that moves focus to
                            // the back button.
                            val focusWrapper = FocusFallbackWrapper(
                                { fragment.requireView().findViewById<OkkoButton>(R.id.tournamentBack).requestFocus() },
                                gridManager
                            )
                            fragment.register(focusWrapper)
                            val smoothScrollWrapper = CenteredSmoothScrollWrapper(
                                context,
                                true,
                                focusWrapper,
                                SmoothScrollWrapper.ScrollStrategy.Standard
                            )
                            // The listener's callback asks the view model to load more, passing
                            // the grid recycler's current adapter; 6 is the threshold given to the
                            // listener.
                            val thresholdListener = ThresholdScrollListener(smoothScrollWrapper, 6) {
                                fragment.viewModel.loadMore(gridRecycler.adapter)
                            }
                            gridManager.delegate = FocusStateSaverLayoutManager(thresholdListener)
                            // With spanCount 4, position 0 returns 4 and fills its row, and every
                            // later item returns 1, so four cells share each row below it.
                            gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                                // The tournament header spans the whole row
                                override fun getSpanSize(position: Int): Int =
                                    if (position == 0) gridManager.spanCount else 1
                            }
                            layoutManager = gridManager
                            addItemDecoration(
                                GridSpacingDecorator(
                                    resources.getDimensionPixelSize(R.dimen.dp32),
                                    resources.getDimensionPixelSize(R.dimen.dp16)
                                )
                            )
                            setOnScrollChangeListener { _, _, _, _, _ ->
                                // The back button stays visible only while the grid is at its top
                                fragment.view?.findViewById<OkkoButton>(R.id.tournamentBack)?.isVisible =
                                    !canScrollVertically(-1)
                            }
                            // The grid uses this delegate list with a logo header, not the
                            // gridAdapter property, which serves the featured rail.
                            val delegationAdapter = ListDelegationAdapter<List<Any>>(
                                CellDelegatesManager(
                                    TournamentLogoHeaderDelegate(),
                                    SportProgramDelegate(fragment.viewModel::onProgramClick),
                                    SportGameDelegate(fragment.viewModel::onGameClick),
                                    SportLiveEventDelegate(fragment.viewModel::onLiveEventClick),
                                    SportCollectionDelegate(fragment.viewModel::onCollectionClick)
                                )
                            )
                            this.adapter = delegationAdapter
                            delegationAdapter
                        }
                        // Compares the adapter's current items, or an empty list when there are
                        // none, with the new items.
                        val diffUtilCallback =
                            ListDiffCallback(
                                adapter.items.orEmpty(),
                                items
                            )
                        // Detects moved items too; the diff is computed before the list is
                        // swapped, because it needs the old list.
                        val diff = DiffUtil.calculateDiff(diffUtilCallback, true)
                        // Items are assigned before dispatching, so the adapter reads the new list
                        // when the change notifications arrive.
                        adapter.items = items
                        diff.dispatchUpdatesTo(adapter)

                        // Focus moves only while the fragment is resumed and only on the first
                        // grid result; returning here cannot skip the error branch, since this
                        // branch handles only Success.
                        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || wasEmptyBeforeUpdate) return
                        // Posting waits until the recycler has laid out its children; the view is
                        // looked up again because the fragment view may have been destroyed by
                        // then.
                        gridRecycler.post {
                            if (items.isNotEmpty()) {
                                fragment.view?.findViewById<RecyclerView>(R.id.tournamentGridRecycler)?.requestFocus()
                            }
                        }
                    } else if (rail is RailItemList.RailItems) {
                        val gridRecycler: RecyclerView =
                            fragment.requireView().findViewById(R.id.tournamentGridRecycler)
                        gridRecycler.isGone = true
                        val items = rail.railItems!!
                        val railRecycler: RailsRecyclerView =
                            fragment.requireView().findViewById(R.id.tournamentRailRecycler)
                        railRecycler.isVisible = true
                        val adapter = fragment.getRailAdapter() ?: railRecycler.run {
                            // Keeps up to 3 off-screen rows cached before they go to the shared
                            // pool.
                            setItemViewCacheSize(3)
                            addItemDecoration(FooterSpacingDecoration())
                            // Both rail delegates join key and back handling; the featured
                            // delegate's creation is what first builds the lazy gridAdapter.
                            val featuredDelegate = FeaturedRailDelegate(fragment.gridAdapter)
                                .also { fragment.register(it) }
                            val collectionDelegate = CollectionRailDelegate(fragment.railData)
                                .also { fragment.register(it) }
                            val railAdapter = RailRowAdapter<ItemsProvider<Any>, Any>(
                                this,
                                arrayOf<BaseAdapterDelegate<*, *, *>>(featuredDelegate, collectionDelegate) as Array<BaseAdapterDelegate<ItemsProvider<Any>, Any, out BaseAdapterDelegate.BaseViewHolder>>,
                                viewPool = fragment.recycledViewPool
                            )
                            val linearManager = DecoratableLinearLayoutManager(context)
                            // Registered for key and back handling, then set as the linear
                            // manager's delegate so it takes part in the rail's layout.
                            val railLayout = RailLayoutDelegate(
                                CenteredSmoothScrollWrapper(
                                    context,
                                    false,
                                    linearManager,
                                    SmoothScrollWrapper.ScrollStrategy.InnerRecycler
                                )
                            )
                            fragment.register(railLayout)
                            linearManager.delegate = railLayout
                            layoutManager = linearManager
                            // Each row change updates back button and cover visibility for the new
                            // row.
                            railAdapter.selectionChangeListener = { _, newRow, _ ->
                                fragment.updateFeaturedCover(newRow)
                            }
                            // After any cell click, later rail updates no longer pull focus into
                            // the rail.
                            railAdapter.cellClickedListener = { _, _, _, _ ->
                                fragment.scrollOnLayout = false
                            }
                            // When the adapter resets its flags, visibility is reapplied for the
                            // row still selected.
                            railAdapter.flagResetListener = {
                                fragment.updateFeaturedCover(railAdapter.state.selectedRow)
                            }
                            this.adapter = railAdapter
                            railAdapter
                        }
                        // Rows are replaced wholesale and fully rebound, with no diff as in grid
                        // mode.
                        adapter.rows = items
                        adapter.notifyDataSetChanged()
                        // Focus is requested only while resumed and while scrollOnLayout is still
                        // true.
                        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !fragment.scrollOnLayout) return
                        railRecycler.post {
                            if (items.isNotEmpty()) {
                                fragment.view?.findViewById<RailsRecyclerView>(R.id.tournamentRailRecycler)?.requestFocus()
                            }
                            // Cleared inside the posted block even when there were no items, so
                            // the rail takes focus at most once this way.
                            fragment.scrollOnLayout = false
                        }
                    }
                }
            }
            // Errors are shown in the service error view, with the view model's reload as the
            // retry action.
            if (actualResource is Resource.Error<*>) {
                val throwable = actualResource.throwable
                val errorView = fragment.requireView().findViewById<ServiceErrorView>(R.id.tournamentServiceErrorView)
                displayErrorWithView(fragment, throwable, errorView, viewModel::reload)
            }
        }
    }

    /**
     * Casts each value to ActivateSport and the view model's dependencies to
     * SettingsMediatorFacade; either cast fails with ClassCastException on another type.
     */
    private class InfoDialogObserver<T>(
        private val viewModel: TournamentViewModel,
        private val fragment: TournamentFragment
    ) : Observer<T> {
        override fun onChanged(resource: T) {
            val actualResource = resource as ActivationState.ActivateSport
            val settingsMediator = viewModel.dependencies as SettingsMediatorFacade
            val dialog = settingsMediator.getSettingsScope(actualResource)
            // The dialog is shown with the child fragment manager, so it belongs to this fragment.
            dialog.show(fragment.childFragmentManager)
        }
    }

    /**
     * Same flow as InfoDialogObserver, but the dialog comes from getSettingsByType instead of
     * getSettingsScope.
     */
    private class DetailsDialogObserver<T>(
        private val viewModel: TournamentViewModel,
        private val fragment: TournamentFragment
    ) : Observer<T> {
        override fun onChanged(resource: T) {
            val actualResource = resource as ActivationState.ActivateSport
            val settingsMediator = viewModel.dependencies as SettingsMediatorFacade
            val dialog = settingsMediator.getSettingsByType(actualResource)
            dialog.show(fragment.childFragmentManager)
        }
    }

    companion object {
        /** The screen of the tournament with this id. */
        fun newInstance(id: String) = TournamentFragment().apply { this.id = id }
    }
}
