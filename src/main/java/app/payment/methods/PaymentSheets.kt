/*
 * Runs the SMS-code step of a payment. The screen arguments, product, phone and optional amount go
 * into the fragment's Bundle through delegates, and onAttach hands them to a view model built with
 * a factory from the payment scope. onAttach must run before onViewCreated, because it assigns the
 * view model that the view observers read. When a product is present the purchase starts at once,
 * and otherwise the product is loaded in a coroutine. The view then turns each SMS code into a
 * header title and shows errors from purchase events, while performAction repeats the purchase.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.billing.product.Product
import app.domain.payment.SessionState
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.fragment.args.BundleArgumentDelegate
import app.payment.args.PaymentScreenArgs
import app.payment.model.PaymentHeader
import app.payment.tv.navigation.PaymentScreenNavigator
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.view.extensions.intOrZero
import kotlinx.coroutines.launch
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import tv.fenvinor.androidtv.R
import java.io.Serializable

class PaymentSheets : BaseFragment(R.layout.fragment_payment_sms_code), ErrorAction {

    /**
     * Assigned in onAttach; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PaymentSmsCodeViewModel
    /**
     * Each delegate gets a getter and setter object from below, each of which reads or writes one
     * Bundle key that the delegate supplies.
     */
    private var args: PaymentScreenArgs by BundleArgumentDelegate(ArgsBundleGetter, ArgsBundleSetter)
    private var product: Product? by BundleArgumentDelegate(ProductBundleGetter, ProductBundleSetter)
    private var phone: String by BundleArgumentDelegate(PhoneBundleGetter, PhoneBundleSetter)
    /**
     * Stays null for screens built by newInstanceWithArgs, so onViewCreated keeps the container's
     * padding only on that path.
     */
    private var amount: Int? by BundleArgumentDelegate(AmountBundleGetter, AmountBundleSetter)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val readGroup = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        // The provider is keyed on this fragment, so the view model lives as long as this
        // fragment's store.
        viewModel = ViewModelProvider(this, readGroup.getInstance(ViewModelProvider.Factory::class.java))
            .get(PaymentSmsCodeViewModel::class.java)
        val readContent = args
        val product = product
        val phone = phone
        val amount = amount.intOrZero()
        viewModel.also {
            // Arguments are set before purchase or initProduct, so that those calls can read
            // elementId, args and phone from the view model.
            it.initArguments(
                args = readContent, product = product,
                phone = phone, amount = amount
            )
            // With a known product the purchase starts at once, otherwise the product is loaded first
            product?.let { event -> it.purchase(it.elementId, it.args.elementType, event.id, phone) }
                ?: run {
                    it.launch {
                        it.initProduct()
                    }
                }
            (it.dependency as PaymentScreenNavigator).checkoutFactory.offer(SessionState.OPEN)
            it.launch {
                // On the amount path the product is null here, because nothing sets it.
                it.initSmsCode(product)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen opened with an amount shows its container without padding
        if (amount != null) {
            view.findViewById<ConstraintLayout>(R.id.paymentSmsCodeContainter)
                .setPadding(0, 0, 0, 0)
        }
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and added again on recreation.
        viewModel.smsCodeLiveData.observe(this@PaymentSheets.getViewLifecycleOwner(), { smsCode ->
            viewModel.headerLiveData.value = PaymentHeader(
                title = resources.getString(R.string.payment_enter_sms_code_title, smsCode)
            )
        })
        viewModel.purchaseEvents.observe(
            this@PaymentSheets.getViewLifecycleOwner(),
            { handlePaymentScreenState(it) })
    }

    /**
     * This is called through ErrorAction to retry the purchase, passing empty strings when the
     * product or phone is missing.
     */
    override fun performAction() {
        viewModel.purchase(
            viewModel.elementId, viewModel.args.elementType,
            viewModel.product?.id ?: "", viewModel.phone.orEmpty()
        )
    }

    /**
     * Returns false for every back press.
     */
    override fun handleUnhandledBack() = false

    /**
     * Only error events are shown. All other events are ignored.
     */
    fun handlePaymentScreenState(event: LiveEvent) {
        when (event) {
            is LiveEvent.ErrorEvent -> {
                ErrorDisplayUtils.displayError(this, event.throwable)
            }
            else -> {
            }
        }
    }

    private object PhoneBundleGetter : Function2<Bundle, String, String?> {
        override fun invoke(p1: Bundle, p2: String): String? = p1.getString(p2)
    }

    private object PhoneBundleSetter : Function3<Bundle, String, String, Unit> {
        override fun invoke(p1: Bundle, p2: String, p3: String): Unit =
            p1.putString(p2, p3)
    }

    private object ArgsBundleGetter : Function2<Bundle, String, PaymentScreenArgs?> {
        /**
         * A missing key gives null through the nullable cast; a value of another type throws
         * ClassCastException.
         */
        override fun invoke(p1: Bundle, p2: String) = p1.getSerializable(p2) as PaymentScreenArgs?
    }

    private object ArgsBundleSetter : Function3<Bundle, String, PaymentScreenArgs, Unit> {
        override fun invoke(p1: Bundle, p2: String, p3: PaymentScreenArgs) = p1.putSerializable(
            p2, p3 as Serializable
        )
    }

    private object ProductBundleGetter : Function2<Bundle, String, Product?> {
        override fun invoke(p1: Bundle, p2: String) = p1.getSerializable(p2) as Product?
    }

    private object ProductBundleSetter : Function3<Bundle, String, Product?, Unit> {
        override fun invoke(p1: Bundle, p2: String, p3: Product?) = p1.putSerializable(
            p2, p3 as Serializable
        )
    }

    private object AmountBundleGetter : Function2<Bundle, String, Int?> {
        /**
         * Reads the amount stored by AmountBundleSetter as a Serializable, so an absent key gives
         * null.
         */
        override fun invoke(p1: Bundle, p2: String) = p1.getSerializable(p2) as Int?
    }

    private object AmountBundleSetter : Function3<Bundle, String, Int?, Unit> {
        override fun invoke(p1: Bundle, p2: String, p3: Int?) = p1.putSerializable(
            p2, p3 as Serializable
        )
    }

    companion object {
        /**
         * Amount is never set here, so it reads back as null.
         */
        fun newInstanceWithArgs(args: PaymentScreenArgs, product: Product, phone: String): PaymentSheets {
            val fragment = PaymentSheets()
            fragment.args = args
            fragment.product = product
            fragment.phone = phone
            return fragment
        }
        fun newInstance(phone: String, amount: Int): PaymentSheets {
            val fragment = PaymentSheets()
            // Fixed args with empty strings and ElementType.UNKNOWN. No product is set, so
            // onAttach calls initProduct instead of purchase.
            fragment.args = PaymentScreenArgs("", ElementType.UNKNOWN, "", false)
            fragment.phone = phone
            fragment.amount = amount
            return fragment
        }
    }

}
