/*
 * Shows the payment methods as a horizontal, focusable rail on a TV screen. onAttach gets the view
 * model from the payment scope's factory and initializes it with the screen arguments and product,
 * so it is ready before onViewCreated sets up observers. onViewCreated builds an adapter from four
 * item delegates and sets the spacing and layout manager. It then observes the method list and the
 * agreement text. Each list update is diffed into the adapter, and focus moves to the first method
 * that is not a linked card.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.payment.args.PaymentScreenArgs
import app.payment.model.PaymentHeader
import app.payment.sources.PaymentSource
import app.view.extensions.requestFocusForAdapterPosition
import app.payment.products.presentation.items.createDefaultPaymentAdapter
import app.payment.products.presentation.items.createLinkedCardAdapter
import app.payment.products.presentation.items.createOkkoAccountAdapter
import app.payment.products.presentation.items.createSmsAdapter
import app.recycler.adapter.ListDiffCallback
import app.recycler.decor.DirectedOffsetItemsDecorator
import ui.recycler.focus.SmoothScrollWrapper
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.RailFocusWrapper
import app.billing.product.Product
import app.domain.payment.SessionState
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.android.synthetic.main.fragment_payment_methods.*
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentMethodsViewModel
import toothpick.Scope
import tv.fenvinor.androidtv.R
import unnamed.ScrollVisibilityListener
import app.di.AppScopes
import app.fragment.args.BundleArgumentDelegate

class PaymentMethodsFragment : BaseFragment(R.layout.fragment_payment_methods) {
    private lateinit var viewModel: PaymentMethodsViewModel

    /**
     * Both values are set by newInstance and read in onAttach, where they are passed to the view
     * model's init.
     */
    private var paymentMethodArgs: PaymentScreenArgs by BundleArgumentDelegate()
    private var product by BundleArgumentDelegate<Product>()

    override fun handleUnhandledBack() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope: Scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        // The fragment is the store owner, so a recreated fragment gets the retained view model
        // back from its store, while the factory comes from the payment internal scope.
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java))
            .get(PaymentMethodsViewModel::class.java)

        // Runs on every attach, so a view model returned again from the store is initialized again
        // with the same arguments.
        viewModel.init(paymentMethodArgs, product)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four delegates send clicks to viewModel.onMethodSelected and focus changes to
        // onMethodFocusChanged, so every item type shares one selection and focus path.
        val adapter = ListDelegationAdapter(
            createOkkoAccountAdapter(viewModel::onMethodSelected, ::onMethodFocusChanged),
            createLinkedCardAdapter(viewModel::onMethodSelected, ::onMethodFocusChanged),
            createDefaultPaymentAdapter(viewModel::onMethodSelected, ::onMethodFocusChanged),
            createSmsAdapter(viewModel::onMethodSelected, ::onMethodFocusChanged)
        )
        paymentMethodRecycler.adapter = adapter


        // The offsets come from the dp8 and dp56 dimension resources, already converted to pixels
        // for the current density.
        paymentMethodRecycler.addItemDecoration(
            DirectedOffsetItemsDecorator(false, requireContext().resources.getDimensionPixelSize(R.dimen.dp8), requireContext().resources.getDimensionPixelSize(R.dimen.dp56), requireContext().resources.getDimensionPixelSize(R.dimen.dp56))
        )

        val manager = DecoratableLinearLayoutManager(paymentMethodRecycler.context, RecyclerView.HORIZONTAL)
        val scrollWrapper = CenteredSmoothScrollWrapper(
            paymentMethodRecycler.context,
            true,
            manager,
            SmoothScrollWrapper.ScrollStrategy.Standard
        )
        // When focus leaves the rail upward, it goes to whatever view focusSearch finds above the
        // recycler; the lambda returns true only if that view accepted focus.
        manager.delegate = (
            RailFocusWrapper(
                scrollWrapper,
                { paymentMethodRecycler.focusSearch(View.FOCUS_UP)?.requestFocus() == true },
                false
        ))
        paymentMethodRecycler.layoutManager = manager
        paymentMethodRecycler.setOnScrollChangeListener(ScrollVisibilityListener(0, paymentMethodRecycler, this))

        // postValue hands the header to the main thread asynchronously, so observers receive it on
        // a later loop pass rather than during this call.
        viewModel.headerLiveData.postValue(PaymentHeader(getString(R.string.payment_method)))
        viewModel.methodsLiveData.observe(viewLifecycleOwner) { methods ->
            methods.data?.let {
                @Suppress("UNCHECKED_CAST")
                val adapter = paymentMethodRecycler.adapter as ListDelegationAdapter<List<Any>>
                // Before the first update the adapter has no items, so the diff runs against an
                // empty list and every method is dispatched as an insertion.
                val oldList = adapter.items.orEmpty()
                DiffUtil.calculateDiff(ListDiffCallback(oldList, it))
                    .also { result ->
                        adapter.items = it
                        // Items are replaced before the updates are dispatched, so the adapter
                        // already reports the new list when RecyclerView handles the change
                        // notifications.
                        result.dispatchUpdatesTo(adapter)
                    }
                // Posting lets the new list be laid out first, so a view holder exists at the
                // target position when focus is requested.
                paymentMethodRecycler.post {
                    // The app has one profile, as a parent: only linked Spasibo methods are skipped.
                    val paymentMethod = it.firstOrNull { method -> method !is PaymentSource.CardSource.LinkedCardSource }
                    // If every method is a linked card, paymentMethod is null and focus falls back
                    // to position 0; for example, with [linked card, SMS] pos is 1.
                    val pos = paymentMethod?.let { pm -> it.indexOf(pm) } ?: 0
                    paymentMethodRecycler.requestFocusForAdapterPosition(pos)
                }
            }
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            paymentMethodUserAgreement.text = message
        }
    }

    // Closes the menu when the focused item sticks out past the right edge of the screen
    fun onMethodFocusChanged(hasFocus: Boolean, position: Int) {
        // Only gaining focus is checked; losing focus does nothing.
        if (hasFocus) {
            // If no view holder is attached at the position, the check is skipped.
            paymentMethodRecycler.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
                val location = IntArray(2)
                itemView.getLocationInWindow(location)
                // location[0] is the item's left edge in window coordinates; on a 1920-pixel
                // display, an item at x 1700 that is 300 wide ends at 2000, so CLOSE is published.
                if (location[0] + itemView.width > resources.displayMetrics.widthPixels) {
                    viewModel.publishState(SessionState.CLOSE)
                }
            }
        }
    }

    companion object {
        fun newInstance(args: PaymentScreenArgs, product: Product) = PaymentMethodsFragment().apply {
            paymentMethodArgs = args
            this.product = product
        }

        /** The screen's view model, for the scroll listener that opens and closes the purchase panel. */
        @JvmStatic
        fun requireViewModel(fragment: PaymentMethodsFragment): PaymentMethodsViewModel = fragment.viewModel
    }
}
