/*
 * Shows the confirmation screen for paying with an already linked card. onAttach builds the view
 * model from the payment-internal scope and hands it the screen arguments, so onStart and
 * onViewCreated rely on that having run first. The view then fills the header, brand logo and last
 * card digits from the view model's payment method data, and shows error events. Clicks either
 * confirm the payment or return through the navigator, and the ErrorAction callback confirms
 * again.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_payment_linked_card.*
import app.fragment.args.argument as tvArgument
import ru.fenvinor.core.fragment.BaseFragment
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenNavigator
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel
import app.payment.model.PaymentHeader
import app.domain.payment.CardBrand
import app.domain.payment.PaymentMethodCard
import app.domain.payment.SessionState
import app.billing.product.Product
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import tv.fenvinor.androidtv.R

class PaymentLinkedCardFragment : BaseFragment(R.layout.fragment_payment_linked_card), ErrorAction {

    lateinit var viewModel: PaymentLinkedCardViewModel

    /**
     * Both delegated values are read in onAttach, so newInstance must set them before the fragment
     * is attached.
     */
    private var args by tvArgument<PaymentScreenArgs>()
    private var product by tvArgument<Product>()

    companion object {
        fun newInstance(args: PaymentScreenArgs, product: Product) = PaymentLinkedCardFragment().apply {
            this.args = args
            this.product = product
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        // ViewModelProvider is keyed to this fragment, so the factory only builds a model when
        // none is stored yet.
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentLinkedCardViewModel::class.java)
        // Passes the screen arguments and starts loading the linked card payment method
        model.init(args, product)
        viewModel = model
    }

    override fun onStart() {
        // Each start offers SessionState.OPEN to the checkout factory, and the cast requires the
        // navigator to be a PaymentScreenNavigator.
        super.onStart()
        (viewModel.navigator as PaymentScreenNavigator).checkoutFactory.offer(SessionState.OPEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.header.value =
            PaymentHeader(title = getString(R.string.payment_confirm))

        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            // Null data leaves the card views as they were.
            val paymentMethod = it.data as PaymentMethodCard? ?: return@observe

            val logoPayment = run {
                // A missing card or an unlisted brand falls back to the Mastercard logo.
                val logoId = when (paymentMethod.billingAccount.card?.type) {
                    CardBrand.MASTERCARD -> R.drawable.image_payment_mastercard_68
                    CardBrand.VISA -> R.drawable.image_payment_visa_card_68
                    CardBrand.MIR -> R.drawable.image_payment_mir_card_68
                    else -> R.drawable.image_payment_mastercard_68
                }
                AppCompatResources.getDrawable(requireContext(), logoId)
            }

            paymentConfirmLogoCard
                .background = logoPayment

            // takeLast(4) turns "1234567890123456" into "3456", and a shorter number is kept
            // whole; a missing card or number gives empty text.
            paymentConfirmLastNumberCard.text =
                paymentMethod.billingAccount.card?.number?.takeLast(4).orEmpty()
        }

        viewModel.errorEvents.observe(viewLifecycleOwner) {
            // Only error events reach the error display; any other event is ignored.
            when (it) {
                is LiveEvent.ErrorEvent -> ErrorDisplayUtils.displayError(this, it.throwable)
                else -> Unit
            }
        }

        paymentConfirmToPayButton.apply {
            // Focus starts on the pay button, so the remote's select key confirms by default.
            requestFocus()
            setOnClickListener { viewModel.confirmPayment() }
        }

        paymentConfirmChooseOtherMethodButton
            .setOnClickListener {
                (viewModel.navigator as PaymentScreenNavigator).backFromPayment()
            }
    }

    /**
     * Confirming again is the action taken from the error display.
     */
    override fun performAction() {
        viewModel.confirmPayment()
    }

    override fun onViewDestroyed() = Unit
}
