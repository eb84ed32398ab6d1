package app.subscriptions.purchased

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import app.analytics.screens.screenPath
import app.di.AppScopes
import app.view.extensions.toContentCardArgs
import app.settings.FeatureSettings
import ui.subscriptions.purchasedUpgradeOffer.BooleanIntAction
import ui.subscriptions.purchasedUpgradeOffer.ItemFilter
import ui.subscriptions.purchasedUpgradeOffer.UpgradeOfferInflater
import ui.subscriptions.purchasedUpgradeOffer.UpgradeOfferRecycleConfigurer
import app.tv.rail.purchased.PurchasedSubscriptionRowDelegate
import app.rail.items.CatalogueElement
import app.rail.items.ContentItem
import app.ui.catalogue.ListItem
import app.rail.items.LiveContentItem
import app.rail.items.RailItem
import app.rail.items.SmallSportCollectionItem
import app.ui.catalogue.SportTournamentItem
import app.rail.items.SportsMatchItem
import app.tv.rail.rows.SmallRowDelegate
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.recycler.delegates.cards.SportProgramDelegate
import app.ui.error.api.ErrorAction
import ui.rail.cell.DslRailCellDelegate
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.ScrollStrategy
import app.ui.rows.hover.HoverRowCellDelegate
import kotlinx.android.synthetic.main.fragment_purchased_subscription.*
import kotlinx.coroutines.launch
import ru.fenvinor.core.args.bundle
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.navigation.navigate
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.decor.EdgeMarginDecorator
import ru.fenvinor.core.recycler.delegates.scroll.RailScrollWrapper
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.prefetch.task.Prefetcher
import app.recycler.pagination.ThresholdScrollListener
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel
import tv.fenvinor.androidtv.R

class PurchasedSubscriptionsFragment :
    BaseFragment(R.layout.fragment_purchased_subscription),
    ErrorAction {

    companion object {
        /**
         * Equals 75.
         */
        val DEFAULT_DELAY = 75F.toLong()

        fun newInstance(isInnerScreen: Boolean) = PurchasedSubscriptionsFragment().apply {
            arguments = androidx.core.os.bundleOf("isInnerScreen" to isInnerScreen)
        }
    }


    private val isInnerScreen: Boolean by bundle()

    private val titleHeight: Float by lazy {
        titleLayout.height.toFloat()
    }

    private val preDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        ViewTreeObserver.OnPreDrawListener {
            // fades the title out while it slides up by its own height
            if (titleHeight > 0f) {
                // Worked example: with a title height of 100 and translationY of -50, alpha is
                // 0.5. At -100 it reaches 0. At translationY 0 the title is fully opaque.
                titleLayout.alpha = 1f + titleLayout.translationY / titleHeight
            }
            // Returning true lets the current frame draw.
            true
        }
    }

    private lateinit var viewModel: PurchasedSubscriptionViewModel

    /**
     * Only FOCUS_LEFT changes anything. It moves focus to the back button on an inner screen, or
     * tells the view model that focus left the list. Every direction returns true.
     */
    private val keyListener: (direction: Int) -> Boolean = {
        when (it) {
            View.FOCUS_LEFT -> {
                if (isInnerScreen) {
                    purchasedSubscriptionBack.requestFocus()
                } else {
                    viewModel.updateFocusState(false)
                }
            }
        }
        true
    }


    /**
     * Lazy because itemClickHandler is declared further down. Property initializers run in order,
     * so the handler must exist before this is built.
     */
    private val railsSource by lazy {
        CellDelegatesManager(
            *HoverRowCellDelegate.create(
                itemClickHandler,
                null,
                AppScopes.UI_SCOPE.getScope().getInstance(FeatureSettings::class.java, null)
            ),
            SportProgramDelegate(itemClickHandler),
            SportCollectionDelegate(itemClickHandler),
            SportGameDelegate(itemClickHandler),
            SportLiveEventDelegate(itemClickHandler)
        )
    }

    /**
     * Built eagerly, but its callbacks touch viewModel only when invoked, which is after onAttach
     * has assigned it.
     */
    private val railsData = CellDelegatesManager(
        DslRailCellDelegate(
            DslRailCellDelegate.spec(UpgradeOfferInflater),
            UpgradeOfferRecycleConfigurer {
                // Stores the hidden flag, reloads the offers and re-posts the current items, so
                // the rail is rebuilt without the offer card.
                viewModel.userInfoRepository.upgradeOfferHidden.set(true)
                viewModel.refreshOffers()
                viewModel.contentItems.j(viewModel.currentItems)
            },
            dataFilter = ItemFilter,
            clickHandler = {
                getRailAdapter()?.apply { dirty = true }
                viewModel.analytics.trackRedirect(viewModel.currentTitle, screenPath("subscriptions", "upgrade"))
                viewModel.router.panelFocusFlag.i(true)
                val upgradeNavigation = viewModel.router.screens().subscriptions
                upgradeNavigation.router.navigate(upgradeNavigation.screen)
            },
            focusChangeAction = BooleanIntAction
        ))

    /**
     * Click tracking runs only for ContentItem. Item types not matched below are tracked but open
     * nothing.
     */
    private val itemClickHandler: (ListItem) -> Unit = {
        getRailAdapter()?.apply { dirty = true }
        (it as? ContentItem)?.let { contentItem ->
            viewModel.launch { viewModel.trackClick(contentItem) }
        }

        when (it) {
            is CatalogueElement.Cinema -> {
                val args = it.toContentCardArgs()
                viewModel.router.screens().contentCard.open(args)
            }
            is CatalogueElement.CollectionItem, is RailItem.ShowAllItem -> {
                val content = it as ContentItem
                viewModel.router.openContent(content.id, content.type, content.alias, content.name)
            }
            is RailItem.RowItem -> {
                viewModel.scrollPosition.i(it.rowId)
            }
            is SportsMatchItem ->
                viewModel.router.screens().sport.openEvent(it.contentId)
            is LiveContentItem ->
                viewModel.router.screens().sport.openLiveEvent(it.contentId)
            is SmallSportCollectionItem ->
                viewModel.router.screens().sport.openCollection(it.contentId)
            is SportTournamentItem ->
                viewModel.router.screens().sport.openTournament(it.contentId)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolved in onAttach so viewModel is set before onCreate, onViewCreated and any
        // callback. ViewModelProvider keys it to this fragment, so it survives configuration
        // changes.
        viewModel = AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope()
            .getInstance(ViewModelProvider.Factory::class.java, null)
            .let { ViewModelProvider(this, it).get(PurchasedSubscriptionViewModel::class.java) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val specs = listOf(PurchasedSubscriptionRowDelegate.viewHolderSpec)
        // Fills the fragment's view pool with row holders before any view exists. The cast
        // requires the pool to implement Prefetcher.
        ViewHolderSpec.prefetch(recycledViewPool as Prefetcher, specs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(purchasedSubscriptionBack) {
            // The back button shows only on inner screens, but it takes the initial focus in both
            // cases.
            isVisible = isInnerScreen
            requestFocus()
            setOnClickListener { requireActivity().onBackPressed() }
        }
        with(purchasedSubscriptionRecycler) {
            setPreserveFocusAfterLayout(false)
            setHasFixedSize(true)
            setItemViewCacheSize(3)
            // The outer list and the adapter's inner rails share one pool, so inner cells can be
            // reused across rows.
            setRecycledViewPool(this@PurchasedSubscriptionsFragment.recycledViewPool)
            adapter = RailRowAdapter(
                this,
                SmallRowDelegate(railsSource).also { observeLifecycle(it) },
                PurchasedSubscriptionRowDelegate(railsData),
                recycledViewPool = this@PurchasedSubscriptionsFragment.recycledViewPool
            ).apply {
                // Clicks mark the adapter dirty. Once row 0 is bound again the dirty mark is
                // cleared.
                onCellBound = { position: Int ->
                    if (position == 0) dirty = false
                }
                itemFilter = keyListener
            }
            layoutManager = DecoratableLinearLayoutManager(context).apply {
                H = true
                val scrollWrapper = RailScrollWrapper(
                    CenteredSmoothScrollWrapper(
                        requireContext(),
                        false,
                        ThresholdScrollListener(this, listener = ThresholdHandler(this@PurchasedSubscriptionsFragment)),
                        ScrollStrategy.InnerRecycler
                    ),
                    InnerScrollHandler(this@PurchasedSubscriptionsFragment)
                ).also { observeLifecycle(it) }
                delegate = scrollWrapper
            }
            addItemDecoration(
                EdgeMarginDecorator(
                    resources.getDimension(R.dimen.dp150).toInt()
                )
            )
            addItemDecoration(
                DirectedOffsetItemsDecorator(
                    true,
                    resources.getDimensionPixelSize(R.dimen.dp20),
                    0,
                    resources.getDimensionPixelSize(R.dimen.dp56)
                )
            )
        }

        val railAdapter = purchasedSubscriptionRecycler.adapter as RailRowAdapter<*, *>
        viewModel.router.panelVisibleFlag.observe(viewLifecycleOwner, RailRefreshObserver(railAdapter))
        viewModel.scrollPosition.observe(viewLifecycleOwner, RailScrollObserver(railAdapter))

        viewModel.listErrorSignal.removeObservers(viewLifecycleOwner)

        viewModel.router.contentTypeState.observe(viewLifecycleOwner, DetailsOpenObserver(this))

        viewModel.focusState.observe(
            viewLifecycleOwner,
            TitleDescriptionObserver(this)
        )
        viewModel.getSubscriptionState().observe(
            viewLifecycleOwner,
            SubscriptionInfoObserver(railAdapter, this)
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            TitleSlideObserver(this)
        )
        viewModel.contentItems.observe(viewLifecycleOwner, RailItemsObserver(railAdapter))
    }

    override fun onResume() {
        super.onResume()
        // Added on resume and removed on pause, so the listener is never registered twice and
        // never runs while paused.
        titleLayout.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onPause() {
        titleLayout.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Retry for the error screen: shows progress, then reloads the list.
     */
    override fun performAction() {
        viewModel.showProgress = true
        viewModel.updateContentItems()
    }

    override fun handleUnhandledBack(): Boolean {
        return false
    }

    /**
     * Returns null when the recycler has no adapter or it is not a RailRowAdapter.
     */
    private fun getRailAdapter(): RailRowAdapter<out Any, out Any>? {
        return purchasedSubscriptionRecycler.adapter
        as? RailRowAdapter<out Any, out Any>?
    }
}
