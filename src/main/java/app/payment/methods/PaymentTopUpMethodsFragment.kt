/*
 * Shows the ways to top up an account as a horizontal, focus-driven list and sends the chosen
 * method on to its next step. onAttach gets the view model through a factory from the app's
 * payment scope, copies the amount argument into currentIndex, sets the agreement text and starts
 * loading. onViewCreated then builds the adapter, decoration and layout manager before observing
 * the view model. Choosing an item disables the list and branches on the PaymentSource subtype,
 * while focus callbacks can publish a CLOSE session state when a focused item runs past the right
 * edge of the screen.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fragment.args.BundleArgumentDelegate
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.domain.payment.SessionState
import com.github.terrakok.cicerone.androidx.FragmentScreen
import payment.tv.factory.IntArgFragmentCreator
import app.payment.products.presentation.items.createDefaultPaymentAdapter
import app.payment.products.presentation.items.createLinkedCardAdapter
import app.payment.products.presentation.items.createOkkoAccountAdapter
import app.payment.products.presentation.items.createSmsAdapter
import app.payment.products.presentation.items.setEnabledRecursive
import app.payment.model.PaymentHeader
import app.recycler.adapter.ListDiffCallback
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.RailFocusWrapper
import ui.recycler.focus.SmoothScrollWrapper
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.android.synthetic.main.fragment_payment_top_up_methods.*
import kotlinx.coroutines.launch
import payment.tv.coroutines.topUpByLinkedCard
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel
import app.payment.sources.PaymentSource
import tv.fenvinor.androidtv.R
import java.io.Serializable

class PaymentTopUpMethodsFragment :
    BaseFragment(R.layout.fragment_payment_top_up_methods),
    ErrorAction {

    /**
     * Kept in the fragment arguments: newInstance writes it before attach, and onAttach reads it
     * into currentIndex.
     */
    private var amount: Int by BundleArgumentDelegate<Int>(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    override fun handleUnhandledBack() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val methodsView = paymentTopUpMethodsRecycler
        initAdapter(methodsView)
        initDecoration(methodsView)
        initLayoutManager(methodsView)
        // Runs last because the methods observer casts the recycler's adapter to
        // ListDelegationAdapter, which initAdapter must already have set.
        initViewModel()
    }

    private fun initAdapter(recyclerView: RecyclerView) {
        // All four delegates share one click handler and one focus callback, so selection and the
        // overflow check work the same way for every kind of item.
        recyclerView.adapter = ListDelegationAdapter(
            createOkkoAccountAdapter(
                onItemClicked = ::onMethodSelected,
                onItemFocusChanged = ::closeIfItemOverflows
            ),
            createLinkedCardAdapter(
                onItemClicked = ::onMethodSelected,
                onItemFocusChanged = ::closeIfItemOverflows
            ),
            createDefaultPaymentAdapter(
                onItemClicked = ::onMethodSelected,
                onItemFocusChanged = ::closeIfItemOverflows
            ),
            createSmsAdapter(
                onItemClicked = ::onMethodSelected,
                onItemFocusChanged = ::closeIfItemOverflows
            ),
        )
    }

    private fun initDecoration(recyclerView: RecyclerView) {
        val resources = requireContext().resources
        val padding = resources.getDimensionPixelSize(R.dimen.dp8)
        val start = resources.getDimensionPixelSize(R.dimen.dp56)
        // Start and end read the same dimension, so both edges of the rail get equal offsets.
        val end = resources.getDimensionPixelSize(R.dimen.dp56)
        recyclerView.addItemDecoration(
            DirectedOffsetItemsDecorator(
                false,
                padding,
                start,
                end
            )
        )
    }

    private fun initLayoutManager(recyclerView: RecyclerView) {
        val layoutManager = DecoratableLinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL)
        val scrollWrapper = CenteredSmoothScrollWrapper(
            recyclerView.context,
            true,
            layoutManager,
            SmoothScrollWrapper.ScrollStrategy.Standard
        )
        // The lambda is checked each time it is called, so focus-driven scrolling happens only
        // while the fragment is resumed and the list holds focus.
        layoutManager.delegate = (
            RailFocusWrapper(scrollWrapper, { isResumed && recyclerView.hasFocus() }, false)
        )
        recyclerView.layoutManager = layoutManager
        // Decoration offsets are recomputed on every scroll change, but only while the fragment is
        // resumed.
        recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (isResumed) recyclerView.invalidateItemDecorations()
        }
    }

    private fun initViewModel() {
        viewModel.apply {
            headerLiveData.value = PaymentHeader(getString(R.string.payment_top_up_account_title))

            methodsLiveData.observe(viewLifecycleOwner, Observer {
                when (it) {
                    is Resource.Error -> {
                        // This fragment is passed as the ErrorAction, whose performAction reloads
                        // the list.
                        ErrorDisplayUtils.displayError(this@PaymentTopUpMethodsFragment, it.throwable)
                    }
                    else -> it.data?.let { items ->
                        val recyclerView = paymentTopUpMethodsRecycler
                        @Suppress("UNCHECKED_CAST")
                        val adapter = recyclerView.adapter as ListDelegationAdapter<List<Any>>
                        // On the first load adapter.items is null, so the old list is empty and
                        // the diff reports every new item as an insert.
                        val oldList = adapter.items.orEmpty()
                        val diffCallback = ListDiffCallback(oldList, items)
                        val diff = DiffUtil.calculateDiff(diffCallback, true)

                        // The new list is set before the updates are dispatched, so the adapter
                        // reads the new items when it is notified.
                        adapter.items = items
                        diff.dispatchUpdatesTo(adapter)
                        // Posting waits until the updates are laid out, then scrolls to the second
                        // position whenever the list is not empty.
                        recyclerView.post {
                            if (items.isNotEmpty()) {
                                recyclerView.smoothScrollToPosition(1)
                            }
                        }
                    }
                }
            })

            errorMessage.observe(viewLifecycleOwner, Observer { text ->
                paymentTopUpMethodsUserAgreement.text = text
            })
        }
    }

    override fun performAction() {
        viewModel.loadPaymentMethods()
    }

    fun onMethodSelected(method: PaymentSource) {
        // после выбора способа список становится неактивным
        val methodsView = paymentTopUpMethodsRecycler
        // Nothing in this class enables the list again after a choice.
        methodsView.setEnabledRecursive(false)

        viewModel.apply {
            @Suppress("UNCHECKED_CAST")
            (selectedMethod as MutableLiveData<PaymentSource>).value = method
            // A linked card tops up in a coroutine, a new card opens the credit card screen, and a
            // phone opens the SMS screen; both screens get currentIndex. Any other source only
            // sets the selection and leaves the list disabled.
            if (method is PaymentSource.BonusSource.LinkedBonusSource) {
                launch { topUpByLinkedCard(this@apply) }
            } else if (method is PaymentSource.BonusSource.NewBonusSource) {
                navigator.showTopUpCreditCard(currentIndex)
            } else if (method is PaymentSource.MobilePhone) {
                navigator.navigationTv.router.navigateTo(
                    FragmentScreen(
                        "TOP_UP_SMS_SCREEN_NAME",
                        fragmentCreator = IntArgFragmentCreator(currentIndex)
                    )
                )
            }
        }
    }

    companion object {
        fun newInstance(amount: Int) = PaymentTopUpMethodsFragment().apply { this.amount = amount }

        /** The screen's view model, for the scroll listener that opens and closes the purchase panel. */
        @JvmStatic
        fun requireViewModel(fragment: PaymentTopUpMethodsFragment): PaymentTopUpMethodsViewModel = fragment.viewModel
    }

    /**
     * Set in onAttach, so requireViewModel and the view setup fail with
     * UninitializedPropertyAccessException if they run before attach.
     */
    private lateinit var viewModel: PaymentTopUpMethodsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val daggerScope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        // ViewModelProvider is bound to this fragment, so a re-attach gets the same instance back
        // and triggers a second loadPaymentMethods call.
        viewModel = ViewModelProvider(this, daggerScope.getInstance(ViewModelProvider.Factory::class.java, null))[PaymentTopUpMethodsViewModel::class.java]
        viewModel.apply {
            currentIndex = amount
            // Despite its name, this holds the formatted user agreement text with the terms URL,
            // and the observer shows it in the agreement view.
            errorMessage.value = resources.getFormattedString(
                R.string.payment_user_agreement,
                configModel.termsWebUrl
            )
            // Loading starts before the view exists; results arrive through methodsLiveData once
            // onViewCreated observes it.
            loadPaymentMethods()
        }
    }

    // закрываем экран, если сфокусированный элемент выходит за правый край экрана
    fun closeIfItemOverflows(overflows: Boolean, last: Int) {
        if (overflows) {
            val recyclerView = paymentTopUpMethodsRecycler
            // The holder is null when that position is not laid out, and in that case nothing
            // happens.
            val holder = recyclerView.findViewHolderForAdapterPosition(last)
            if (holder != null) {
                val root = holder.itemView
                val location = IntArray(2)
                root.getLocationInWindow(location)
                // Right edge in window pixels: for example, x 1800 plus width 300 gives 2100,
                // which is more than a 1920-pixel display width, so CLOSE is published.
                val end = location[0] + root.width
                if (end > resources.displayMetrics.widthPixels) {
                    viewModel.publishState(SessionState.CLOSE)
                }
            }
        }
    }
}
