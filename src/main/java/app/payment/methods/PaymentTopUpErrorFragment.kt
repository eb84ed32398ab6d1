/*
 * Shows a payment failure whose title, description, code, logo and support contacts all come from
 * the error object passed as an argument. onAttach takes the view model from the payment DI scope
 * and copies two argument values onto it before the view exists. onViewCreated fills the views and
 * chooses the right button's caption and four listener indices by the payment method's ordinal.
 * The listeners receive this fragment and can reach the view model through requireViewModel.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.argument as bundleArgument
import app.di.AppScopes
import app.payment.model.PaymentHeader
import kotlinx.android.synthetic.main.fragment_payment_top_up_error.*
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpErrorViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.error.screen.SberbankScreenException as UiPurchaseError
import tv.fenvinor.androidtv.R
import unnamed.PaymentTopUpClickListener
import androidx.core.os.bundleOf

class PaymentTopUpErrorFragment : BaseFragment(R.layout.fragment_payment_top_up_error) {

    private lateinit var viewModel: PaymentTopUpErrorViewModel

    /**
     * All three arguments are read from the bundle filled by newInstance, so the error and method
     * types must be storable in a Bundle.
     */
    private val uiPurchaseError: UiPurchaseError by bundleArgument()

    private val paymentMethod: PaymentMethodType by bundleArgument()

    private val amount: Int by bundleArgument()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setup DI
        val scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentTopUpErrorViewModel::class.java)

        model.run {
            errorText = uiPurchaseError.phone.orEmpty()
            errorCode = amount
        }
        viewModel = model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // update static content
        paymentTopUpErrorTitle.text = uiPurchaseError.title
        paymentTopUpErrorDescription.text = uiPurchaseError.description
        paymentTopUpErrorCode.text = uiPurchaseError.error
        // INVISIBLE rather than GONE keeps the code's space in the layout, so the other views do
        // not shift when it is hidden.
        paymentTopUpErrorCode.visibility = if (uiPurchaseError.isSberbank) View.INVISIBLE else View.VISIBLE
        paymentTopUpErrorLogo.setImageResource(uiPurchaseError.logo)
        paymentTopUpErrorCallCenterContacts.text = uiPurchaseError.footer

        // set new buttons
        paymentTopUpErrorLeftButton.text = getString(R.string.payment_error_repeat)

        // the payment method type with ordinal 1 offers changing the phone number
        when (paymentMethod.ordinal) {
            1 -> {
                paymentTopUpErrorRightButton.text = getString(R.string.payment_change_phone_number)
                // Each branch gives the two buttons distinct indices, 0 and 1 here and 2 and 3
                // below, so one listener class can tell all four actions apart.
                paymentTopUpErrorLeftButton.setOnClickListener(PaymentTopUpClickListener(0, this))
                paymentTopUpErrorRightButton.setOnClickListener(PaymentTopUpClickListener(1, this))
            }
            else -> {
                // Any ordinal other than 1 offers attaching a new card instead.
                paymentTopUpErrorRightButton.text = getString(R.string.payment_error_attach_new_card)
                paymentTopUpErrorLeftButton.setOnClickListener(PaymentTopUpClickListener(2, this))
                paymentTopUpErrorRightButton.setOnClickListener(PaymentTopUpClickListener(3, this))
            }
        }

        // Initial focus goes to the left button, so the first confirm press on a remote lands on
        // it.
        paymentTopUpErrorLeftButton.requestFocus()

        // postValue delivers the header asynchronously on the main thread, here with a title from
        // the global_empty_line string.
        viewModel.headerLiveData.postValue(PaymentHeader(getString(R.string.global_empty_line)))
    }

    /**
     * Returning false reports the back press as not handled here, leaving it to whoever dispatched
     * it.
     */
    override fun handleUnhandledBack(): Boolean {
        return false
    }

    companion object {
        /** The screen's view model, for the buttons' click listener. */
        @JvmStatic
        fun requireViewModel(fragment: PaymentTopUpErrorFragment): PaymentTopUpErrorViewModel = fragment.viewModel

        fun newInstance(amount: Int, paymentMethod: PaymentMethodType, error: UiPurchaseError) =
            PaymentTopUpErrorFragment().apply {
                arguments = bundleOf(
                    "uiPurchaseError" to error,
                    "paymentMethod" to paymentMethod,
                    "amount" to amount
                )
            }
    }
}
