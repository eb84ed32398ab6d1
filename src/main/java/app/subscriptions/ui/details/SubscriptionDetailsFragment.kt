/*
 * Shows a subscription's details on a TV screen as a vertical list of rows, where each row is
 * itself built from adapter delegates. The screen's arguments are stored in bundle-backed
 * properties by newInstance. onAttach passes them to a view model from the subscriptions scope and
 * starts loading. onViewCreated sets up the recycler, key-driven centred scrolling and the
 * LiveData observers. Every row's click and back-button callback goes to the view model. The row
 * delegates live as long as the fragment, so onDestroyView releases their handlers and view pools
 * each time the view goes away.
 */
package app.subscriptions.ui.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.availability.ui.resources.AvailabilityStickerResources
import app.rail.items.CatalogueItemBase
import app.recycler.rail.row.ItemsProvider
import app.rail.items.ContentItem
import app.rail.model.SubscriptionDetailsRailItems
import app.core.viewmodel.rx.Resource
import app.subscription.purchase.SubscriptionTheBestRow
import app.sport.product.Purchase
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.di.AppScopes as Scopes
import app.fragment.args.BundleArgumentDelegate
import app.eldaren.element.CacheKeys
import app.recycler.prefetch.CellDelegatesManager as RailCellDelegatesManager
import app.recycler.decor.PositionMarginDecorator
import x0.a.o.k.rail.binding.BaseAdapterDelegate as BaseRowDelegate
import ui.recycler.focus.RailFocusWrapper
import app.subscriptions.ui.details.delegates.advantagesBindingDelegate
import app.subscriptions.ui.details.delegates.advantagesDelegateBuilder
import app.subscriptions.ui.details.delegates.freeSubscriptionOfferDelegate
import app.subscriptions.ui.details.delegates.offerDiscountDelegateBuilder
import app.subscriptions.details.rows.AdvantagesRow
import app.subscriptions.details.rows.DetailsRow
import app.subscriptions.details.rows.PurchaseRow
import app.subscriptions.details.rows.TheBestRow
import app.subscription.purchase.SubscriptionAdvantagesItem as SubscriptionAdvantageItem
import app.subscription.purchase.PurchaseItem as SubscriptionPurchase
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import app.tv.recycler.delegates.cards.SportCollectionDelegate as ActionCellDelegate
import app.ui.error.api.ErrorAction
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createContentRowAdapter
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createPosterRowAdapter
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createRowAdapters
import java.io.Serializable
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import subscription.model.Subscription
import tv.fenvinor.androidtv.R

/**
 * ErrorAction lets the error screen call performAction, which retries through the view model.
 */
class SubscriptionDetailsFragment : BaseFragment(R.layout.fragment_subscription_details), ErrorAction {

    // Arguments are stored in the bundle under the property name
    private var elementId: String? by BundleArgumentDelegate(
        { name -> getSerializable(name) as String? },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    /**
     * elementType and elementAlias are set only by the five-argument newInstance; the two-argument
     * one leaves them, and elementId, unset.
     */
    private var elementType: ElementType? by BundleArgumentDelegate(
        { name -> getSerializable(name) as ElementType? },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var elementAlias: String? by BundleArgumentDelegate(
        { name -> getSerializable(name) as String? },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    /**
     * Read with a non-null cast in onAttach, so it must be stored before the fragment attaches;
     * both newInstance overloads store it.
     */
    private var subscription: Subscription by BundleArgumentDelegate(
        { name -> getSerializable(name) as Subscription },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var isInnerScreen: Boolean by BundleArgumentDelegate(
        { name -> getBoolean(name) },
        { name, value -> putBoolean(name, value) }
    )

    /**
     * Assigned in onAttach; the row callbacks below read it only when they fire, which needs
     * attached, visible rows.
     */
    internal lateinit var viewModel: SubscriptionDetailsViewModel

    /**
     * Gaining focus at a position runs SubscriptionDetailsFocusCoroutine for that position; losing
     * focus does nothing.
     */
    private val railsRowsLazy = lazy {
        // The spread operator passes the adapters from createRowAdapters, plus the action cell
        // delegate, as the manager's delegates.
        RailCellDelegatesManager(
            *createRowAdapters(
                { item ->
                    viewModel.onItemClick(item)
                },
                { hasFocus, position ->
                    if (hasFocus) SubscriptionDetailsFocusCoroutine(viewModel, position).invoke()
                },
                Scopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources::class.java, null)
            ),
            ActionCellDelegate {
                // The cast lets the action delegate sit in the same manager as the other catalogue
                // adapters.
                viewModel.onItemClick(it)
            } as AdapterDelegate<List<CatalogueItemBase>>
        )
    }

    /**
     * Three delegates for the purchase list share one pattern: the first button opens the item's
     * firstProduct and the second button acts as back.
     */
    private val firstRows = RailCellDelegatesManager<List<SubscriptionPurchase>>(
        advantagesDelegateBuilder(
            onSecondButtonClicked = {
                viewModel.onBackPressed()
            },
            onFirstButtonClicked = {
                viewModel.onItemClick(it.firstProduct)
            }
        ),
        offerDiscountDelegateBuilder(
            onSecondButtonClicked = {
                viewModel.onBackPressed()
            },
            onFirstButtonClicked = {
                viewModel.onItemClick(it.firstProduct)
            }
        ),
        freeSubscriptionOfferDelegate(
            onSecondButtonClicked = {
                viewModel.onBackPressed()
            },
            onFirstButtonClicked = {
                viewModel.onItemClick(it.firstProduct)
            }
        )
    )

    /**
     * Has a single delegate, whose button opens the advantage item's firstProduct.
     */
    private val secondRows = RailCellDelegatesManager<List<SubscriptionAdvantageItem>>(
        advantagesBindingDelegate {
            viewModel.onItemClick(it.firstProduct)
        }
    )

    /**
     * Kept as a field so that onDestroyView can detach it from the view tree observer.
     */
    private val firstFocusHandler: PurchaseRow = PurchaseRow(
        RailCellDelegatesManager(
            createPosterRowAdapter {
                viewModel.onItemClick(it)
            },
            createContentRowAdapter {
                viewModel.onItemClick(it)
            }
        ) as RailCellDelegatesManager<List<Purchase.SubscriptionPurchase>>
    )

    /**
     * Reading railsRowsLazy.value here computes that lazy while the fragment is constructed, so
     * the sticker resources are taken from the UI scope at that moment.
     */
    private val secondFocusHandler: TheBestRow = TheBestRow(railsRowsLazy.value)

    /**
     * The fragment holds these row delegates and reuses the same instances each time the view is
     * recreated; onDestroyView clears their pools.
     */
    private val adaptersLazy: Lazy<Array<BaseRowDelegate<*, *, BaseRowDelegate.BaseViewHolder>>> = lazy {
        arrayOf(
            DetailsRow(firstRows),
            secondFocusHandler,
            AdvantagesRow(secondRows),
            firstFocusHandler
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // All interactor and analytics fields are set before load(), so the first load sees the
        // ids passed in the bundle.
        viewModel = createViewModel<SubscriptionDetailsViewModel>(Scopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope()) {
            subscription.let { subscription ->
                isInnerScreen = this@SubscriptionDetailsFragment.isInnerScreen
                detailsInteractor.subscriptionId = subscription.id
                detailsInteractor.elementId = elementId
                detailsInteractor.elementType = elementType
                detailsInteractor.elementAlias = elementAlias
                // Analytics uses the subscription id as the page title and the alias as the source
                // title.
                analyticsHelper.pageTitle = subscription.id
                analyticsHelper.sourceTitle = subscription.alias
                analyticsHelper.eldarenSourceUrl = CacheKeys.subscriptionLandingKey(subscription.alias)
            }
            load()
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while requireView still returns the view, so the
        // handlers can unregister from its observer.
        firstFocusHandler.onDestroy(requireView().viewTreeObserver)
        secondFocusHandler.onDestroy(requireView().viewTreeObserver)
        // Clearing each row's pool keeps holders inflated for the old view from being reused in a
        // new one.
        for (frozenRow in adaptersLazy.value) {
            frozenRow.recycledViewPool?.clear()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscriptionDetailsRecycler =
            requireView().findViewById<RailsRecyclerView>(R.id.subscriptionDetailsRecycler)
        // Focus handling is left to the key and scroll wrappers below rather than restored by the
        // recycler after layout.
        subscriptionDetailsRecycler.setPreserveFocusAfterLayout(false)
        subscriptionDetailsRecycler.adapter = RailRowAdapter(subscriptionDetailsRecycler, adaptersLazy.value as Array<BaseRowDelegate<ItemsProvider<Any>, Any, out BaseRowDelegate.BaseViewHolder>>)

        val layoutManager = DecoratableLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The wrapper gets key events from the fragment and turns them into focus moves within the
        // layout manager.
        val keyHandler = RailFocusWrapper(layoutManager)
        addKeyListener(keyHandler)
        val scrollWrapper: SmoothScrollWrapper = CenteredSmoothScrollWrapper(
            subscriptionDetailsRecycler.context,
            true,
            keyHandler,
            SmoothScrollWrapper.ScrollStrategy.Standard
        )
        // Each new rail position settled by scrolling is reported to the view model.
        scrollWrapper.positionListener = { position ->
            viewModel.onRailPositionChanged(position)
        }
        // The scroll delegate is set before the layout manager is attached to the recycler.
        layoutManager.delegate = scrollWrapper
        subscriptionDetailsRecycler.layoutManager = layoutManager
        // Отступы для раила на позиции 1
        with(subscriptionDetailsRecycler) {
            // With m = 240 px, the item at position 1 gets a −240 top margin and a +240 bottom
            // margin. It is drawn 240 px higher, overlapping row 0, and the row after it starts
            // 240 px below its bottom edge.
            val additionalMargin = resources.getDimensionPixelSize(R.dimen.dp120)
            val topMargin = additionalMargin.unaryMinus()
            addItemDecoration(
                PositionMarginDecorator(bottomMargin = additionalMargin, topMargin = topMargin, itemPos = 1)
            )
        }
        with(viewModel) {
            // Each observer is given the fragment so it can call back into it, for example
            // onDetailsShown.
            railPositionEvent.observe(viewLifecycleOwner, RailPositionObserver(this@SubscriptionDetailsFragment))
            detailsState.observe(viewLifecycleOwner, DetailsStateObserver(this@SubscriptionDetailsFragment))
            sportFooterVisibility.observe(
                viewLifecycleOwner,
                SportFooterVisibilityObserver(this@SubscriptionDetailsFragment)
            )
        }

        with(requireView().findViewById<TextView>(R.id.subscriptionDetailsSportFooter)) {
            // The footer text is read once, when the view is created; only its visibility is
            // observed afterwards.
            text = viewModel.sportFooterText
        }
    }

    /**
     * The rails of [state] are on screen: the analytics learns the best content shown (its clicks
     * and paging are reported by position), and the rails take the focus when nothing holds it.
     */
    fun onDetailsShown(state: Resource<*>) {
        // A null state payload gives an empty list, so the analytics items become null.
        val rows = (state.data as SubscriptionDetailsRailItems?)?.items.orEmpty()
        // Only the first best-content row counts, and only its ContentItem entries; when there is
        // no such row the value is null.
        viewModel.analyticsHelper.items =
            rows.filterIsInstance<SubscriptionTheBestRow<*>>().firstOrNull()?.items?.filterIsInstance<ContentItem>()
        // view may be null here if the state arrives after the view is gone; in that case the
        // focus request is skipped.
        view?.findViewById<RailsRecyclerView>(R.id.subscriptionDetailsRecycler)?.let { recycler ->
            if (!recycler.hasFocus()) recycler.requestFocus()
        }
    }

    override fun handleUnhandledBack(): Boolean {
        viewModel.onBackPressed()
        // Always returns true, so back is treated as handled and the view model decides the
        // navigation.
        return true
    }

    /**
     * Null when there is no view, or when the recycler's adapter is not a RailRowAdapter.
     */
    val railAdapter: RailRowAdapter<*, *>?
        get() {
            val recyclerView: RecyclerView? =
                view?.findViewById<RailsRecyclerView>(R.id.subscriptionDetailsRecycler)
            val adapter = recyclerView?.adapter
            return adapter as? RailRowAdapter<*, *>
        }

    override fun performAction() {
        viewModel.onRetry()
    }

    companion object {
        /**
         * Used when details are opened from a specific element, whose id, type and alias go to the
         * interactor.
         */
        fun newInstance(
            isInnerScreen: Boolean,
            elementId: String,
            elementType: ElementType,
            elementAlias: String,
            subscription: Subscription
        ) = SubscriptionDetailsFragment().apply {
            this.isInnerScreen = isInnerScreen
            this.elementId = elementId
            this.elementType = elementType
            this.elementAlias = elementAlias
            this.subscription = subscription
        }

        /**
         * Opens the details with only the subscription; the element arguments stay unset.
         */
        fun newInstance(subscription: Subscription, isInnerScreen: Boolean) = SubscriptionDetailsFragment().apply {
            this.isInnerScreen = isInnerScreen
            this.subscription = subscription
        }
    }
}
