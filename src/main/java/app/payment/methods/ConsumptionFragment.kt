/*
 * Shows purchasable products as vertically stacked horizontal rails on a TV screen and keeps a
 * purchase panel open or closed according to how the rails are scrolled and focused. In onAttach
 * the fragment builds its view model from the payment scope, hands it the bundle arguments and
 * chooses which product flows feed paymentProductsFlow. onViewCreated then observes that flow,
 * builds the rail adapter once per view and refills it on every emission. Rail scrolls, cell
 * callbacks and a left focus move all report to the view model through setPurchaseBlockState or
 * updateSessionState. viewModel is lateinit, so onAttach must run before any view or click code
 * reads it.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.domain.payment.SessionState
import app.fragment.args.BundleArgumentDelegate
import app.payment.products.presentation.items.SubscriptionItemFilter as EntityTypeItemFilter
import app.payment.products.presentation.items.IsCellItemFilter
import app.payment.products.presentation.items.MediaQualityBindingInflater
import app.payment.products.presentation.items.MediaQualityBindingRegistration
import app.payment.products.presentation.items.NoOpBoolIntCallback
import app.payment.products.presentation.items.NoOpBoolIntListener
import app.payment.products.presentation.items.PaymentSubscriptionBindingInflater
import app.payment.products.presentation.items.SubscriptionBindingRegistration
import app.payment.products.presentation.items.SvodProductsRailDelegate
import app.payment.products.presentation.items.TvodProductsRailDelegate
import app.payment.products.presentation.items.WatchFreeCellDelegate
import app.payment.tv.navigation.PaymentScreenNavigator
import app.recycler.prefetch.CellDelegatesManager
import ui.recycler.focus.RailFocusWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.billing.product.Product
import app.payment.model.SubscriptionItem
import app.sport.product.Purchase
import app.tv.section.SeparatedSection
import ui.rail.cell.RailCellDsl
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createContentRowAdapter
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createPosterRowAdapter
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.view.extensions.takeFirstItem
import kotlinx.coroutines.flow.combine
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import app.payment.args.PaymentScreenArgs
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import tv.fenvinor.androidtv.R
import ui.rail.cell.DslRailCellDelegate
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import unnamed.RailUpdateTask
import java.io.Serializable
import androidx.core.os.bundleOf

class ConsumptionFragment : BaseFragment(R.layout.fragment_payment_products), ErrorAction {

    /**
     * Holds the serializable screen arguments; newInstance stores them under a key equal to this
     * property's name.
     */
    private val paymentProductsArgs: PaymentScreenArgs by BundleArgumentDelegate(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    /**
     * Enum name of a ConsumptionMode, or null when newInstance got no mode; onAttach turns it back
     * with valueOf, which throws on a name that is not a constant of that enum.
     */
    private val mode: String? by BundleArgumentDelegate(
        { name -> getString(name) },
        { name, value -> putString(name, value as String) }
    )
    /**
     * Set at the end of onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentProductsViewModel

    /**
     * Cell delegates for TVOD rails: a watch-free cell and a DSL cell for Purchase.Tvod items,
     * both sending clicks to the view model. Lazy, so they are built on first use in
     * onViewCreated; the casts to generic function types are unchecked because of erasure, so a
     * type mismatch would only show when the function is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private val productRows by lazy { CellDelegatesManager<List<Any>>(
            WatchFreeCellDelegate { viewModel.onItemClicked(it) },
            DslRailCellDelegate<Purchase.Tvod, Any, ViewBinding>(
                DslRailCellDelegate.create(MediaQualityBindingInflater.instance as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding),
                MediaQualityBindingRegistration.instance as RailCellDsl.() -> Unit,
                IsCellItemFilter,
                { viewModel.onItemClicked(it) },
                NoOpBoolIntListener)
        )

    }

    /**
     * Cell delegates for SVOD rails: poster and content row adapters plus a DSL cell for
     * SubscriptionItem entries filtered by EntityTypeItemFilter; every click goes to
     * viewModel.onItemClicked.
     */
    @Suppress("UNCHECKED_CAST")
    private val subscriptionRows by lazy { CellDelegatesManager<List<Any>>(
        createPosterRowAdapter { viewModel.onItemClicked(it) },
        createContentRowAdapter { viewModel.onItemClicked(it) },
        DslRailCellDelegate<SubscriptionItem, Any, ViewBinding>(DslRailCellDelegate.create(PaymentSubscriptionBindingInflater.instance as (LayoutInflater, ViewGroup, Boolean) -> ViewBinding),
            SubscriptionBindingRegistration.instance as RailCellDsl.() -> Unit,
            EntityTypeItemFilter,
            { viewModel.onItemClicked(it) },
            NoOpBoolIntCallback
        ))
    }

    /**
     * Scans every row of the outer list and asks each inner rail whether it can scroll toward its
     * start; rows whose rail view is null count as not scrolled. Example: three rails with the
     * second moved two cells right gives CLOSE, while all rails at their first cell, or no rows at
     * all, give OPEN.
     */
    fun updateScrollStatus() {
        val recyclerView = requireView().findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler)
        val adapter = recyclerView.adapter as RailRowAdapter<*,*>
        var canScrollLeft = false
        for (pos in 0 until adapter.itemCount) {
            val railRecycler = adapter.railView(pos)
            railRecycler?.let {
                // Once one scrolled rail is found the flag stays true, so later rails are not
                // queried.
                if (!canScrollLeft) {
                    canScrollLeft =
                        // Если хотя бы 1 рейл может скроллиться влево, то не показываем блок покупки внизу
                        it.canScrollHorizontally(-1)
                }
            }
        }

        if (canScrollLeft) {
            viewModel.setPurchaseBlockState(SessionState.CLOSE)
        } else {
            viewModel.setPurchaseBlockState(SessionState.OPEN)
        }
    }

    /**
     * A rail scrolled: the purchase panel stays open only while no rail is scrolled away from
     * its start.
     */
    fun checkPurchaseInfoState() = updateScrollStatus()

    /**
     * A product cell got the focus: a cell that reaches past the screen's right edge closes the
     * purchase panel, and the product is reported.
     */
    private fun onProductFocused(position: Int, item: Any) {
        // Safe cast: before the adapter is set this yields null and only the product report below
        // runs.
        val adapter = requireView().findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler).adapter as? RailRowAdapter<*, *>
        // Only the rail of the currently selected row is searched; if the cell at position has no
        // view holder there, the panel check is skipped.
        adapter?.railView(adapter.state.currentSelectedRow)?.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
            val location = IntArray(2)
            itemView.getLocationInWindow(location)
            // Example: a cell at x 1700 with width 300 on a 1920-pixel-wide display ends at 2000,
            // past the edge, so the panel closes; a fully visible cell leaves the panel as it is,
            // since this method never opens it.
            if (location[0] + itemView.width > resources.displayMetrics.widthPixels) {
                viewModel.setPurchaseBlockState(SessionState.CLOSE)
            }
        }
        // Runs on every call, whether or not a cell view was found.
        viewModel.onProductFocused(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The ViewModelProvider.Factory is taken from the payment internal scope instead of the
        // default factory.
        val screenScope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val factory = screenScope.getInstance(ViewModelProvider.Factory::class.java, null)

        // ViewModelProvider keyed to this fragment returns the same instance across re-attaches,
        // so the arguments below are written again on each attach.
        val vm = ViewModelProvider(this, factory)[PaymentProductsViewModel::class.java]

        vm.paymentArgs = paymentProductsArgs
        vm.consumptionMode = mode?.let { ConsumptionMode.valueOf(it) }
        // Lazy locals: a flow property is read only if the branch below uses it, so a TVOD-only
        // mode never touches svodProducts and the reverse.
        val svodProducts by lazy { vm.svodProducts }
        val tvodProducts by lazy { vm.tvodProducts }

        // modes 0 and 1 show TVOD products, mode 2 SVOD products, any other mode both combined
        val products = when (vm.consumptionMode?.ordinal) {
            // Branching on ordinal ties the result to the declaration order of ConsumptionMode; a
            // null mode has no ordinal and falls to the combined branch.
            0, 1 -> tvodProducts
            // In the fallback branch, combine emits only after both flows have emitted once, then
            // again on either; svod [A] with tvod [B, C] gives [A, B, C], SVOD first.
            2 -> svodProducts
            else -> combine(svodProducts, tvodProducts) { svodList, tvodList ->
                svodList + tvodList
            }
        }

        // The chosen flow, passed through takeFirstItem, goes to collectTo with
        // paymentProductsFlow as target; onViewCreated observes that target.
        vm.collectTo(products.takeFirstItem(), vm.paymentProductsFlow)
        // Assigned only after the arguments and the product source are set, so later readers see a
        // configured view model.
        viewModel = vm
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Tells the view model each time the screen returns to the foreground.
            onScreenResumed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val paymentProductsRecycler = requireView().findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler)
        // With false, RecyclerView does not try to restore focus to a child after each layout,
        // leaving focus handling to the wrappers set up below.
        paymentProductsRecycler.setPreserveFocusAfterLayout(false)

        // Emissions without data are ignored; the adapter is built on the first emission with data
        // for this view and reused for later ones.
        viewModel.paymentProductsFlow.observe(viewLifecycleOwner) { data ->
            data.data?.let { productList ->
                val recyclerView = requireView().findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler)
                if (recyclerView.adapter == null) {
                    // One rail delegate serves all rows: SVOD rails for SUBSCRIPTION mode, TVOD
                    // rails for every other mode including null; both get checkPurchaseInfoState
                    // as their callback.
                    val adapter = RailRowAdapter<SeparatedSection<Any>, Any>(
                        recyclerView,
                        arrayOf<BaseAdapterDelegate<SeparatedSection<Any>, Any, out BaseAdapterDelegate.BaseViewHolder>>(
                        if (viewModel.consumptionMode == ConsumptionMode.SUBSCRIPTION)
                            SvodProductsRailDelegate(subscriptionRows, this@ConsumptionFragment::checkPurchaseInfoState)
                        else
                            TvodProductsRailDelegate(productRows, this@ConsumptionFragment::checkPurchaseInfoState)
                        )
                    )
                    // Moving left out of the rails opens the purchase panel again; the move goes on.
                    adapter.itemFilter = { direction ->
                        if (direction == View.FOCUS_LEFT) viewModel.updateSessionState(SessionState.OPEN)
                        false
                    }
                    // Each position and item this callback receives goes to onProductFocused.
                    adapter.onCellBound = { position, item -> onProductFocused(position, item) }
                    recyclerView.adapter = adapter
                    // The layout manager's delegate, the key listener and the smooth-scroll
                    // wrapper form one chain, so key presses and focus moves go through the same
                    // wrapper.
                    val lm = DecoratableLinearLayoutManager(
                        recyclerView.context, LinearLayoutManager.VERTICAL)
                    val wrapper = CenteredSmoothScrollWrapper(
                        recyclerView.context, false, lm, SmoothScrollWrapper.ScrollStrategy.InnerRecycler)
                    val focusWrapper =
                        if (viewModel.consumptionMode == ConsumptionMode.SUBSCRIPTION)
                            // SUBSCRIPTION mode uses RailChildFocusWrapper and every other mode
                            // RailFocusWrapper, matching the rail delegate chosen above.
                            RailChildFocusWrapper(wrapper)
                        else
                            RailFocusWrapper(wrapper)
                    addKeyListener(focusWrapper)
                    lm.delegate = focusWrapper
                    recyclerView.layoutManager = lm

                }

                // Each emission replaces the whole item list and redraws all rows with
                // notifyDataSetChanged.
                val adapter = recyclerView.adapter as RailRowAdapter<SeparatedSection<Any>, Any>
                adapter.items = productList
                adapter.notifyDataSetChanged()
                // Posting defers the RailUpdateTask until the view's message queue runs it, after
                // the current pass.
                requireView().findViewById<RailsRecyclerView>(R.id.paymentProductsRecycler).post(RailUpdateTask(2, adapter, productList, this))
            }
        }


        // Only ErrorEvent is handled; the fragment passes itself, which as the ErrorAction
        // supplies performAction.
        viewModel.liveEvents.observe(viewLifecycleOwner) {
            if (it is LiveEvent.ErrorEvent) {
                ErrorDisplayUtils.displayError(this, it.throwable)
            }
        }
    }

    /**
     * Returns false for every back press, so this fragment does not claim it.
     */
    override fun handleUnhandledBack(): Boolean {
        return false
    }

    override fun performAction() {
        // Replays the pending paymentAction: a selection is made again, a quiet purchase is
        // retried with its stored payment method, and with no action nothing happens.
        when (val action = viewModel.paymentAction) {
            is PaymentProductsViewModel.PaymentAction.SelectProduct -> {
                viewModel.selectProduct(action.product)
            }
            is PaymentProductsViewModel.PaymentAction.QuietPurchase -> {
                viewModel.purchaseProduct(action.product, action.paymentMethod)
            }
            null -> Unit
        }
    }

    companion object {
        /**
         * The mode is stored by its enum name; without a mode the screen shows every product.
         */
        fun newInstance(args: PaymentScreenArgs, mode: ConsumptionMode?) = ConsumptionFragment().apply {
            // The keys equal the names of the delegated properties read above.
            arguments = bundleOf("paymentProductsArgs" to args, "mode" to mode?.name)
        }
    }

}
