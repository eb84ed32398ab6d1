/*
 * Shows a confirmation screen for paying a purchase from the account balance. On attach it gets
 * the view model from the payment scope's factory, gives it the screen arguments and product,
 * starts the balance load and offers an OPEN session state to the navigator's checkout factory.
 * Once the view exists, it binds text and errors to views and sends button clicks to the view
 * model or navigator. ErrorAction retries pick the repeated step from the view model's recorded
 * load error.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_payment_okko_account.*
import ru.fenvinor.core.fragment.BaseFragment
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.fragment.args.argument
import app.payment.args.PaymentScreenArgs
import app.payment.model.PaymentHeader
import app.payment.tv.navigation.PaymentScreenNavigator
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel.ErrorLoad
import app.domain.payment.SessionState
import app.billing.product.Product
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import timber.log.Timber
import toothpick.Scope
import tv.fenvinor.androidtv.R
import androidx.core.os.bundleOf

/**
 * Экран с подтверждением оплаты покупки на лицевой счет
 */
internal class PaymentOkkoAccountFragment : BaseFragment(R.layout.fragment_payment_okko_account),
    ErrorAction {

    /**
     * newInstance stores these under the keys "args" and "product", which match these property
     * names.
     */
    private val args: PaymentScreenArgs by argument()
    private val product: Product by argument()

    /**
     * Set in onAttach, so it is ready before onViewCreated reads it; any earlier access throws
     * because it is lateinit.
     */
    lateinit var viewModel: PaymentOkkoAccountViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope: Scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentOkkoAccountViewModel::class.java).also {
                it.screenArgs = args
                it.product = product
                // Runs on every attach, so the balance is requested again whenever the fragment is
                // attached.
                it.loadBalance()

                (it.navigator as PaymentScreenNavigator).checkoutFactory.run {
                    this.offer(SessionState.OPEN)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.header.postValue(PaymentHeader(getString(R.string.payment_confirm)))

        // Observers use viewLifecycleOwner, so they stop with the view and a recreated view does
        // not stack duplicates.
        viewModel.description.observe(viewLifecycleOwner) {
            paymentConfirmDescription.text =
                requireContext().resources.getString(
                    R.string.payment_okko_balance_confirm_description,
                    it
                )
        }

        viewModel.balance.observe(viewLifecycleOwner) {
            paymentOkkoBalance.text =
                requireContext().resources.getString(
                    R.string.payment_okko_balance,
                    it.toString()
                )
        }

        // Only ErrorEvent is shown to the user; other event kinds are ignored.
        viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is LiveEvent.ErrorEvent -> {
                    ErrorDisplayUtils.displayError(this, event.throwable)
                }
                else -> Unit
            }
        }

        paymentConfirmToPayButton.apply {
            // The pay button takes initial focus, so it is preselected when the screen opens.
            requestFocus()
            setOnClickListener {
                viewModel.confirmPurchase(product)
            }
        }

        paymentConfirmChooseOtherMethodButton
            .setOnClickListener {
                (viewModel.navigator as PaymentScreenNavigator).backFromPayment()
            }
    }

    /**
     * Retry repeats whichever step failed: LOAD_BALANCE reloads the balance, CONFIRM retries the
     * purchase, and a null error is only logged.
     */
    override fun performAction() {
        when (viewModel.loadError) {
            ErrorLoad.LOAD_BALANCE -> viewModel.loadBalance()
            ErrorLoad.CONFIRM -> viewModel.retry()
            else -> Timber.e(IllegalStateException("Trying to retry with loadError = null"))
        }
    }

    override fun handleUnhandledBack(): Boolean = false

    companion object {
        fun newInstance(args: PaymentScreenArgs, product: Product) = PaymentOkkoAccountFragment().apply {
            arguments = bundleOf("args" to args, "product" to product)
        }
    }
}
