/*
 * Shows the TV subscriptions screen as a vertical list of rails fed by SubscriptionsViewModel,
 * whose items LiveData switches between the loading, error and content views. onAttach gets the
 * view model from the scoped factory, onCreate sizes and prefetches the shared recycled view pool,
 * and onViewCreated builds the adapter, the layout manager and the observers. Clicks, cell focus
 * and rail selection flow back to the view model, while sectionLiveData flows forward to set the
 * background, title, dot and arrows. itemCount is written by the items observer and read by the
 * section observer.
 */
package app.subscriptions.tv.main

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fragment.args.argument as bundleArgument
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl
import androidx.viewbinding.ViewBinding
import app.subscriptions.tv.main.rows.CardDefaults
import app.subscriptions.tv.main.rows.CardDelegates
import app.subscriptions.tv.main.rows.PrimaryCellFilter
import app.subscriptions.tv.main.rows.SecondaryCellFilter
import app.client.core.recycler.rail.delegates.focus.ScrollDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.prefetch.task.Prefetcher
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.subscriptions.ui.factory.SubscriptionRouter
import app.subscriptions.tv.main.rows.BundleCardDelegate
import app.subscriptions.tv.main.rows.CardBindingSetup
import app.subscriptions.tv.main.rows.SubscriptionRowDelegate
import app.subscription.purchase.SubscriptionListItem
import app.subscription.purchase.SubscriptionTypedSection
import app.preset.ImageParams
import app.image.loader.isNetworkServiceError
import app.image.loader.loadImageWithParams
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils.displayErrorWithView
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

import kotlinx.android.synthetic.main.fragment_subscriptions.*

import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel

import tv.fenvinor.androidtv.R

class SubscriptionsFragment : BaseFragment(R.layout.fragment_subscriptions), ErrorAction {

    /**
     * Assigned in onAttach, so it is set before onViewCreated and the click handlers use it.
     */
    private lateinit var viewModel: SubscriptionsViewModel

    /**
     * Rail count of the last successful load; it stays 0 until one arrives, and the section
     * observer treats 0 like a single rail.
     */
    private var itemCount = 0

    // Set by the router flag, consumed when the first rails are shown
    private var shouldRestoreFocus = false

    /**
     * Read through bundleArgument from the fragment arguments that newInstance fills under the key
     * isInnerScreen.
     */
    private val isInnerScreen by bundleArgument<Boolean>()

    /**
     * The as? cast yields null while the recycler has no adapter or another adapter type, so the
     * click handlers then skip marking it dirty.
     */
    private fun findRailAdapter() =
        subscriptionsMainRecycler.adapter as? RailRowAdapter<*, *>

    /**
     * Both cell delegates share one click action, which marks the rail adapter dirty and then
     * forwards the item with isInnerScreen to the view model; the first pairs
     * CardDefaults.cardShape with SecondaryCellFilter, the second pairs
     * CardDelegates.bundleDelegate with PrimaryCellFilter.
     */
    private val railDelegates = CellDelegatesManager<List<Any>>(
        DslRailCellDelegate<Any, Any, ViewBinding>(CardDefaults.cardShape, CardBindingSetup.INSTANCE as RailCellDsl.() -> Unit, SecondaryCellFilter, { item ->
            findRailAdapter()?.dirty = true
            viewModel.onItemClicked(item, isInnerScreen)
        }),
        DslRailCellDelegate<Any, Any, ViewBinding>(CardDelegates.bundleDelegate, BundleCardDelegate.INSTANCE as RailCellDsl.() -> Unit, PrimaryCellFilter, { item ->
            findRailAdapter()?.dirty = true
            viewModel.onItemClicked(item, isInnerScreen)
        })
    )

    /** An inner screen (over the main menu: the landing's, the settings') goes back as its back control does. */
    override fun handleUnhandledBack(): Boolean {
        if (isInnerScreen) (viewModel.router as SubscriptionRouter).refresh()
        // Back counts as handled only on an inner screen; otherwise the press is left to the
        // caller.
        return isInnerScreen
    }

    private fun updateBackgroundImage(item: SubscriptionListItem) {
        // The bundle flag picks one of two image presets, and the requested width is the full
        // display width in pixels.
        val presetId = if (item.subscriptionBundle) "1091" else "1054"
        subscriptionsMainImage.loadImageWithParams(ImageParams(presetId, resources.displayMetrics.widthPixels), item.cover)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the subscriptions scope.
        val scope = AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(SubscriptionsViewModel::class.java)
    }

    /**
     * Caps the pool per view type id; it does nothing when getRecycledViewPool returns null.
     */
    private fun setRecycledPoolSize(delegates: List<ViewHolderSpec>, poolSize: Int) {
        delegates.forEach {
            getRecycledViewPool()?.setMaxRecycledViews(it.id, poolSize)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typicalCardDelegates = listOf<ViewHolderSpec>(SubscriptionRowDelegate.sharedDelegate)
        val largeCardDelegates = listOf<ViewHolderSpec>(CardDefaults.cardShape, CardDelegates.bundleDelegate)
        setRecycledPoolSize(typicalCardDelegates, 5)
        // Row holders get 5 slots, and each of the two card specs gets 10, so the pool keeps up to
        // 20 card holders beside 5 rows.
        setRecycledPoolSize(largeCardDelegates, 10)

        // Runs in onCreate, before onViewCreated builds the recycler, and hands both spec groups
        // to prefetch with the pool cast to Prefetcher.
        getRecycledViewPool()?.let { ViewHolderSpec.prefetch(it as Prefetcher, typicalCardDelegates, largeCardDelegates) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscriptionsMainRecycler.run {
            // The recycler and the adapter share the pool that onCreate sized and prefetched.
            setRecycledViewPool(this@SubscriptionsFragment.getRecycledViewPool())
            // Focus is not carried through layout passes; the first fill places it through
            // restoreFocus instead.
            setPreserveFocusAfterLayout(false)
            adapter = RailRowAdapter(
                this,
                arrayOf<BaseAdapterDelegate<SubscriptionTypedSection<Any>, Any, out BaseAdapterDelegate.BaseViewHolder>>(SubscriptionRowDelegate(railDelegates)),
                this@SubscriptionsFragment.getRecycledViewPool()
            ).apply {
                // Reports the focused row with the whole list, then the focused cell; getOrNull
                // turns null items or an out-of-range row or column into a null item instead of
                // throwing.
                onCellSelected = { position, column ->
                    viewModel.onRailFocused(items, position)
                    viewModel.onItemFocused(items?.getOrNull(position)?.items?.getOrNull(column))
                }
            }
            val manager = DecoratableLinearLayoutManager(this@SubscriptionsFragment.requireContext(), RecyclerView.VERTICAL)
            val smoothScroller = CenteredSmoothScrollWrapper(requireContext(), true, manager, SmoothScrollWrapper.ScrollStrategy.Standard)
            // Scrolling goes through the centering smooth scroller, and the selected row position
            // is sent to the view model.
            manager.delegate = ScrollDecorator(smoothScroller, { position -> viewModel.onRailSelected(position) })
            layoutManager = manager
        }

        subscriptionsMainBack.run {
            // The back control appears only on an inner screen, and its click does the same router
            // refresh as handleUnhandledBack.
            isVisible = isInnerScreen
            setOnClickListener {
                (viewModel.router as SubscriptionRouter).refresh()
            }
        }

        with(viewModel) {
            refreshEvent.removeObservers(viewLifecycleOwner)
            (router as SubscriptionRouter).focusFlag.observe(viewLifecycleOwner, Observer { shouldRestoreFocus = it })
            // Progress shows only while loading, the service error shows when the resource is a
            // network service error, and the container shows only on success.
            items.observe(viewLifecycleOwner, Observer {
                subscriptionsProgressBar.isVisible = it is Resource.Loading
                subscriptionsServiceError.isVisible = it.isNetworkServiceError()

                val isSuccess = it is Resource.Success

                subscriptionsContainer.isVisible = isSuccess

                if (isSuccess) {
                    val type = it as Resource.Success<List<SubscriptionTypedSection<SubscriptionListItem>>>

                    // Kept for the section observer, which uses it to decide whether to draw dots
                    // and arrows.
                    itemCount = type.data.size

                    subscriptionsMainRightPanel.setItemCount(itemCount)

                    // With zero or one rail there is nothing to move between; for example, one
                    // section gives itemCount 1 and hides both arrows.
                    if (itemCount <= 1) {
                        subscriptionsMainArrowUp.isVisible = false
                        subscriptionsMainArrowDown.isVisible = false
                    }

                    // The background starts from the first item of the first rail; an empty list
                    // or an empty first rail leaves it as it was.
                    type.data.firstOrNull()?.items?.firstOrNull()?.let {
                        updateBackgroundImage(it as SubscriptionListItem)
                    }

                    val railAdapter = subscriptionsMainRecycler.adapter as RailRowAdapter<SubscriptionTypedSection<SubscriptionListItem>, SubscriptionListItem>
                    // The old list is read before it is replaced, so the check below can tell the
                    // first fill from a reload.
                    val previousItems = railAdapter.items
                    railAdapter.items = type.data
                    railAdapter.notifyDataSetChanged()
                    // Focus is restored only on the first fill of the rails; an inner screen (opened
                    // over the main screen) takes it then, where the main menu's tab leaves it in the menu
                    if (previousItems.isNullOrEmpty()) {
                        if (shouldRestoreFocus || isInnerScreen) {
                            // Clearing the flag keeps later reloads from moving focus again; post
                            // runs restoreFocus in a later message instead of inside this observer
                            // call.
                            shouldRestoreFocus = false
                            subscriptionsMainRecycler.post { railAdapter.restoreFocus(useFirstCell = true, useDefault = true) }
                        }
                    }
                } else if (it is Resource.Error) {
                    // Mirrors focus into the selected state of the error view.
                    subscriptionsServiceError.setOnFocusChangeListener { focusedView, hasFocus ->
                        focusedView.isSelected = hasFocus
                    }
                    // The retry callback runs the same refresh as performAction.
                    displayErrorWithView(this@SubscriptionsFragment, it.throwable, subscriptionsServiceError) {
                        viewModel.refresh()
                    }
                }
            })
            // container.first gives the background cover; container.second is optional section
            // info whose title is shown.
            sectionLiveData.observe(viewLifecycleOwner, Observer { container ->
                updateBackgroundImage(container.first)

                container.second?.let { info ->
                    subscriptionsMainTitle.text = info.title

                    // The title still updates, but for zero or one rail the dots and arrows are
                    // left alone.
                    if (itemCount <= 1) return@Observer

                    // THE_BEST selects dot 0 with only the down arrow, and MOVIES selects dot 1
                    // with only the up arrow; any other row type changes nothing.
                    when (info.rowType) {
                        SubscriptionTypedSection.RowType.THE_BEST -> {
                            subscriptionsMainRightPanel.selectDot(0)
                            subscriptionsMainArrowUp.isVisible = false
                            subscriptionsMainArrowDown.isVisible = true
                        }
                        SubscriptionTypedSection.RowType.MOVIES -> {
                            subscriptionsMainRightPanel.selectDot(1)
                            subscriptionsMainArrowUp.isVisible = true
                            subscriptionsMainArrowDown.isVisible = false
                        }
                        else -> Unit
                    }
                }
            })
        }
    }

    /**
     * ErrorAction retry entry point; it reloads through the view model.
     */
    override fun performAction() = viewModel.refresh()

    companion object {
        // Stores the flag under the key isInnerScreen, which the delegated property reads back.
        fun newInstance(isInnerScreen: Boolean) = SubscriptionsFragment().apply {
            arguments = androidx.core.os.bundleOf("isInnerScreen" to isInnerScreen)
        }
    }
}
