/*
 * Shows the purchased-subscriptions screen as a vertical list of rows, each row rendered by one of
 * two row delegates: horizontal rails of catalogue cards, or an upgrade-offer cell. The view model
 * is fetched in onAttach and must exist before any view is built, because every handler and
 * observer reads it. onViewCreated wires the recycler, its focus and scroll handling, and the
 * LiveData observers that feed rows into the shared RailRowAdapter. Card clicks mark that adapter
 * dirty and then route by item type, and the title fade runs from a pre-draw listener that is
 * attached only while the fragment is resumed.
 */
package app.subscriptions.purchased

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import sdk.api.screens.screenPath
import app.di.AppScopes
import app.view.extensions.toContentCardArgs
import app.availability.ui.resources.AvailabilityStickerResources
import ui.subscriptions.purchasedUpgradeOffer.ItemFilter
import ui.subscriptions.purchasedUpgradeOffer.UpgradeOfferInflater
import ui.subscriptions.purchasedUpgradeOffer.UpgradeOfferRecycleConfigurer
import app.tv.rail.purchased.PurchasedSubscriptionRowDelegate
import app.rail.items.CatalogueElement
import app.rail.items.ContentItem
import app.rail.items.CatalogueItemBase
import app.rail.items.LiveContentItem
import app.rail.items.RailItem
import app.rail.items.SmallSportCollectionItem
import app.rail.items.SmallProgramItem
import app.rail.items.SportsMatchItem
import app.tv.rail.rows.SmallRowDelegate
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.recycler.delegates.cards.SportProgramDelegate
import app.ui.error.api.ErrorAction
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl
import androidx.viewbinding.ViewBinding
import app.subscription.purchase.SubscriptionSection
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper.ScrollStrategy
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createRowAdapters
import kotlinx.android.synthetic.main.fragment_purchased_subscription.*
import kotlinx.coroutines.launch
import app.fragment.args.argument as bundle
import ru.fenvinor.core.fragment.BaseFragment
import ui.recycler.focus.FocusFallbackWrapper
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.decor.EdgeMarginDecorator
import x0.a.o.k.rail.binding.BaseAdapterDelegate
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
         * Converts 75f to the Long 75, which is used as the title slide duration.
         */
        val DEFAULT_DELAY = 75F.toLong()

        /**
         * How long the title takes to slide (TitleSlideObserver).
         */
        val animationDuration = DEFAULT_DELAY

        /**
         * Lets Java callers reach the private view model; it throws
         * UninitializedPropertyAccessException if called before onAttach has assigned the lateinit
         * field.
         */
        @JvmStatic
        fun getViewModel(fragment: PurchasedSubscriptionsFragment): PurchasedSubscriptionViewModel = fragment.viewModel

        /**
         * Stores the flag in the arguments under the same name as the isInnerScreen property,
         * which the bundle delegate reads back.
         */
        fun newInstance(isInnerScreen: Boolean) = PurchasedSubscriptionsFragment().apply {
            arguments = androidx.core.os.bundleOf("isInnerScreen" to isInnerScreen)
        }
    }


    private val isInnerScreen: Boolean by bundle()

    /**
     * Read once on first access and cached, so it reflects the title's height at that moment.
     */
    private val titleHeight: Float by lazy {
        titleLayout.height.toFloat()
    }

    /**
     * How far the title slides up while the list is scrolled: its own height, so the pre-draw
     * listener fades it out fully (TitleSlideObserver).
     */
    internal val titleTranslation = lazy { titleHeight }

    private val preDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        ViewTreeObserver.OnPreDrawListener {
            // fades the title out while it slides up by its own height
            if (titleHeight > 0f) {
                // The title slides up as translationY goes negative, so alpha falls linearly: with
                // height 100, a translationY of -50 gives 0.5 and -100 gives 0. The height guard
                // above avoids dividing by zero.
                titleLayout.alpha = 1f + titleLayout.translationY / titleHeight
            }
            true
        }
    }

    private lateinit var viewModel: PurchasedSubscriptionViewModel

    /**
     * Set as the row adapter's itemFilter. Only FOCUS_LEFT acts: on an inner screen it sends focus
     * to the back button, otherwise it tells the view model that focus left the list. It always
     * returns true.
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
     * Lazy, because Kotlin runs property initializers in declaration order and itemClickHandler is
     * declared further down; an eager initializer would capture it before it is set. It merges the
     * shared row adapters with the four sport card delegates.
     */
    private val railsSource by lazy {
        CellDelegatesManager<List<Any>>(
            *(createRowAdapters(
                itemClickHandler,
                { hasFocus: Boolean, _: Int -> if (hasFocus) viewModel.updateFocusState(true) },
                AppScopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources::class.java, null)
            ) as Array<AdapterDelegate<List<Any>>>),
            SportProgramDelegate(itemClickHandler),
            SportCollectionDelegate(itemClickHandler),
            SportGameDelegate(itemClickHandler),
            SportLiveEventDelegate(itemClickHandler)
        )
    }

    /**
     * Upgrade-offer cell delegate. Dismissing the offer persists the hidden flag, refreshes offers
     * and reposts the current items so the list redraws without the offer. Clicking the offer
     * tracks the redirect, raises focusFlag and opens the subscriptions screen.
     */
    private val railsData = CellDelegatesManager(
        DslRailCellDelegate<Any, Any, ViewBinding>(
            DslRailCellDelegate.create(UpgradeOfferInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding),
            UpgradeOfferRecycleConfigurer {
                viewModel.userInfoRepository.upgradeOfferHidden.set(true)
                viewModel.refreshOffers()
                viewModel.contentItems.postValue(viewModel.currentItems)
            } as RailCellDsl.() -> Unit,
            itemPredicate = ItemFilter,
            onItemClicked = {
                getRailAdapter()?.apply { dirty = true }
                viewModel.analytics.trackRedirect(viewModel.currentTitle, screenPath("subscriptions", "upgrade"))
                viewModel.router.focusFlag.value = true
                val upgradeNavigation = viewModel.router.host.subscriptionNavigation
                upgradeNavigation.router.navigateTo(upgradeNavigation.subscriptionsScreen)
            },
            onItemFocusChanged = { hasFocus, _ -> if (hasFocus) viewModel.updateFocusState(true) }
        ))

    /**
     * Every card click first marks the rail adapter dirty; onCellBound clears that mark once
     * position 0 is bound again. Content items are tracked asynchronously before routing, and
     * types not listed below are ignored.
     */
    private val itemClickHandler: (CatalogueItemBase) -> Unit = {
        getRailAdapter()?.apply { dirty = true }
        (it as? ContentItem)?.let { contentItem ->
            viewModel.launch { viewModel.trackClick(contentItem) }
        }

        when (it) {
            is CatalogueElement.Cinema -> {
                val args = it.toContentCardArgs()
                viewModel.router.openFilm(args)
            }
            is CatalogueElement.Collection2, is RailItem.ShowAllItem -> {
                // Both branches are read through ContentItem to get id, type, alias and name.
                val content = it as ContentItem
                viewModel.router.openElement(content.id, content.type, content.alias, content.name)
            }
            is RailItem.RowItem -> {
                // Posts the row id so RailScrollObserver can move the list to it.
                viewModel.scrollPosition.value = it.rowId
            }
            is SportsMatchItem ->
                viewModel.router.host.sportNavigation.showGame(it.id)
            is LiveContentItem ->
                viewModel.router.host.sportNavigation.showLiveEvent(it.id)
            is SmallSportCollectionItem ->
                viewModel.router.openSportCollection(it.id)
            is SmallProgramItem ->
                viewModel.router.host.sportNavigation.showProgram(it.id)
            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Builds the view model with the factory from the subscriptions scope, keyed to this
        // fragment, so it survives configuration changes.
        viewModel = AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope()
            .getInstance(ViewModelProvider.Factory::class.java, null)
            .let { ViewModelProvider(this, it).get(PurchasedSubscriptionViewModel::class.java) }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val specs = listOf(PurchasedSubscriptionRowDelegate.viewHolderSpec)
        // Pre-creates view holders for purchased-subscription rows in the shared pool, but only
        // when a pool is available.
        getRecycledViewPool()?.let { ViewHolderSpec.prefetch(it as Prefetcher, specs) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(purchasedSubscriptionBack) {
            // The back button appears only on inner screens, yet it always requests initial focus.
            isVisible = isInnerScreen
            requestFocus()
            setOnClickListener { requireActivity().onBackPressed() }
        }
        with(purchasedSubscriptionRecycler) {
            setPreserveFocusAfterLayout(false)
            setHasFixedSize(true)
            // Keeps three off-screen rows cached and shares the fragment's view pool, so holders
            // can be reused across rails.
            setItemViewCacheSize(3)
            setRecycledViewPool(getRecycledViewPool())
            adapter = RailRowAdapter(
                this,
                // An array of the rows' common type: a plain arrayOf of the two is an Object[].
                arrayOf<BaseAdapterDelegate<SubscriptionSection<Any>, Any, out BaseAdapterDelegate.BaseViewHolder>>(
                    SmallRowDelegate(railsSource as CellDelegatesManager<List<CatalogueItemBase>>).also { addKeyListener(it) } as BaseAdapterDelegate<SubscriptionSection<Any>, Any, out BaseAdapterDelegate.BaseViewHolder>,
                    PurchasedSubscriptionRowDelegate(railsData)),
                viewPool = getRecycledViewPool()
            ).apply {
                // Clears the dirty flag that clicks set, once the first row is rebound.
                onCellBound = { position: Int, _: Any ->
                    if (position == 0) dirty = false
                }
                itemFilter = keyListener
            }
            layoutManager = DecoratableLinearLayoutManager(context).apply {
                recycleChildrenOnDetach = true
                // Scrolling keeps the focused item centered. The threshold listener asks the view
                // model for the next page near the end, and getFocusOutOfRail decides where focus
                // goes when it leaves the list.
                val scrollWrapper = FocusFallbackWrapper(wrappee =
                    CenteredSmoothScrollWrapper(
                        requireContext(),
                        false,
                        ThresholdScrollListener(this) { viewModel.loadNextPage() },
                        ScrollStrategy.InnerRecycler
                    ),
                    focusOutOfRail = ::getFocusOutOfRail
                ).also { addKeyListener(it) }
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

        // The adapter is assigned as a RailRowAdapter above, so this cast holds, and the observers
        // below share that one instance.
        val railAdapter = purchasedSubscriptionRecycler.adapter as RailRowAdapter<SubscriptionSection<Any>, Any>
        viewModel.router.focusFlag.observe(viewLifecycleOwner, RailRefreshObserver(railAdapter))
        viewModel.scrollPosition.observe(viewLifecycleOwner, RailScrollObserver(railAdapter))

        // Clears any observers this view lifecycle owner has on listErrorSignal; none is added
        // back here.
        viewModel.listErrorSignal.removeObservers(viewLifecycleOwner)

        viewModel.contentTypeState.observe(viewLifecycleOwner, DetailsOpenObserver(this))

        viewModel.focusState.observe(
            viewLifecycleOwner,
            TitleDescriptionObserver(this)
        )
        viewModel.subscriptionState.observe(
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
        // Attached here and removed in onPause using the same lazy instance, so the fade runs only
        // while the fragment is resumed and the removal matches the listener that was added.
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
     * Retry action: shows progress and reloads the content items.
     */
    override fun performAction() {
        viewModel.showProgress = true
        viewModel.updateContentItems()
    }

    /**
     * Returning false leaves back presses to the default handling.
     */
    override fun handleUnhandledBack(): Boolean {
        return false
    }

    /**
     * Focus-out rule for the rail: only an upward move that leaves the list goes to the back
     * button, and only while that button is shown; answers true only when it moved focus itself.
     */
    private fun getFocusOutOfRail(direction: Int): Boolean {
        // Any other direction returns false, leaving the move to default focus search.
        if (direction == View.FOCUS_UP && isFocusOutAllowed()) {
            purchasedSubscriptionBack.requestFocus()
            return true
        }
        return false
    }

    /**
     * The back button's visibility follows isInnerScreen, so focus can only move up to it on inner
     * screens.
     */
    private fun isFocusOutAllowed(): Boolean = purchasedSubscriptionBack.isVisible

    /**
     * Returns null when no adapter is set or it is not a RailRowAdapter; callers use ?. so that
     * case is skipped.
     */
    private fun getRailAdapter(): RailRowAdapter<*, *>? {
        return purchasedSubscriptionRecycler.adapter
        as? RailRowAdapter<*, *>?
    }
}
