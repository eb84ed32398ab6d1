/*
 * Shows a failed payment and offers ways to recover from it. newInstance packs the request,
 * product, payment method and error into the arguments, and the delegated properties read them
 * back. On attach, the view model gets these values and starts loading the purchased element. Once
 * the view exists, the error texts are bound and the two buttons are wired by payment method and
 * error kind. LiveData observers then fill the purchase info panel.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.domain.payment.PurchasedElement
import app.domain.payment.ResultStatus
import app.payment.model.AttachNewCardDialogArgs as AttachNewCardArgs
import x0.a.q.k.a.e.dialogs.PurchaseInfoFragment
import app.sport.product.Purchase
import kotlinx.android.synthetic.main.fragment_payment_error.*
import ru.fenvinor.core.fragment.BaseFragment
import app.payment.args.PaymentScreenArgs
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentErrorViewModel
import ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.billing.product.Product
import app.error.screen.SberbankScreenException as UiPurchaseError
import tv.fenvinor.androidtv.R
import androidx.core.os.bundleOf

class PaymentErrorFragment : BaseFragment(R.layout.fragment_payment_error) {

    private lateinit var viewModel: PaymentErrorViewModel

    // The delegates store the values in the arguments bundle under the property names
    private val args by BundleArgumentDelegate.Serializable<PaymentScreenArgs>()
    /**
     * Supplies the title, description, code, logo, footer and phone for this screen. Its
     * isSberbank flag hides the code and selects the button set.
     */
    private val uiPurchaseError by BundleArgumentDelegate.Serializable<UiPurchaseError>()
    private val product by BundleArgumentDelegate.Serializable<Product>()
    /**
     * Compared with SMS in onViewCreated, where SMS takes the change-phone buttons before any
     * other case.
     */
    private val paymentMethod by BundleArgumentDelegate.Serializable<PaymentMethodType>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs on every attach, so setupArgs and the loads below repeat on the instance
        // ViewModelProvider keeps for this fragment.
        viewModel = ViewModelProvider(
            this, AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(PaymentErrorViewModel::class.java).apply {
            // A missing phone is passed as an empty string, not null.
            setupArgs(
                this@PaymentErrorFragment.args,
                this@PaymentErrorFragment.product,
                this@PaymentErrorFragment.paymentMethod,
                uiPurchaseError.phone.orEmpty()
            )

            // LiveData keeps the posted value, so the observer added later in onViewCreated still
            // receives it.
            productLiveData.postValue(productUiConverter.toUi(product))
            // Inside apply, unqualified names resolve to view model members before the fragment's.
            // The result goes to stateLiveData.
            getPurchasedElementUseCase(args.elementId).dispatchTo(stateLiveData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentErrorPurchaseInfo.state = ResultStatus.ERROR
        paymentErrorPurchaseInfo.elementType = (
            args.elementType
        )
        paymentErrorPurchaseInfo.onBackPressed = viewModel::onBackPressed
        paymentErrorTitle.setText(uiPurchaseError.title)
        paymentErrorDescription.setText(uiPurchaseError.description)
        paymentErrorCode.setText(uiPurchaseError.error)
        // INVISIBLE keeps the code's space, so the layout does not shift.
        paymentErrorCode.visibility =
            if (uiPurchaseError.isSberbank) View.INVISIBLE else View.VISIBLE
        paymentErrorLogo.setImageResource(uiPurchaseError.logo)
        paymentErrorCallCenterContacts.setText(uiPurchaseError.footer)

        // SMS wins even when isSberbank is true. For example, SMS with isSberbank gives repeat and
        // change phone, and a card with isSberbank gives attach card and other method. Any other
        // case gives repeat and attach card.
        if (paymentMethod == PaymentMethodType.SMS) {
            paymentErrorLeftButton.setText(getString(R.string.payment_error_repeat))
            paymentErrorRightButton.setText(getString(R.string.payment_change_phone_number))
            paymentErrorLeftButton.setOnClickListener {
                viewModel.repeatPhonePurchase()
            }
            paymentErrorRightButton.setOnClickListener {
                viewModel.showChangePhoneScreen()
            }
        } else if (uiPurchaseError.isSberbank) {
            paymentErrorLeftButton.setText(getString(R.string.payment_error_attach_new_card))
            paymentErrorRightButton.setText(getString(R.string.payment_choose_other_method))
            paymentErrorLeftButton.setOnClickListener {
                showAttachCardScreen()
            }
            paymentErrorRightButton.setOnClickListener {
                viewModel.showChooseOtherMethodScreen()
            }
        } else {
            paymentErrorLeftButton.setText(getString(R.string.payment_error_repeat))
            paymentErrorRightButton.setText(getString(R.string.payment_error_attach_new_card))
            paymentErrorLeftButton.setOnClickListener {
                viewModel.repeatPurchase()
            }
            paymentErrorRightButton.setOnClickListener {
                showAttachCardScreen()
            }
        }


        paymentErrorPurchaseInfo.setBackButtonVisible(true)

        // Gives initial focus to the left button, which holds the first action of whichever branch
        // ran.
        paymentErrorLeftButton.requestFocus()

        // Tied to viewLifecycleOwner, so the observers are dropped when the view is destroyed.
        viewModel.productLiveData.observe(viewLifecycleOwner, ProductInfoObserver(paymentErrorPurchaseInfo))
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer<Resource<PurchasedElement>> {
            val purchasedElement = it.data
            // Resources without data leave the panel unchanged.
            purchasedElement?.let {
                paymentErrorPurchaseInfo.setElementInfo(it)
            }
        })

    }

    override fun handleUnhandledBack(): Boolean {
        return false
    }

    internal class ProductInfoObserver<T>(private val purchaseInfoView: PurchaseInfoView) :
        Observer<T> {
        override fun onChanged(t: T) {
            // Values must be Purchase; any other type throws ClassCastException.
            val product = t as Purchase
            purchaseInfoView.setProductInfo(product)
        }
    }

    private fun showAttachCardScreen() {
        val title = getString(R.string.payment_error_attach_new_card)
        val description = getString(R.string.payment_error_attach_new_card_description)
        // Inside run, args, product and paymentMethod resolve to the view model's members before
        // the fragment's.
        val args = viewModel.run {
            AttachNewCardArgs(
                args.elementId,
                args.elementType,
                args.elementAlias,
                product,
                paymentMethod
            )
        }
        PurchaseInfoFragment.newInstance(title, description, args).show(childFragmentManager)
    }

    companion object {
        fun newInstance(
            args: PaymentScreenArgs,
            product: Product,
            paymentMethod: PaymentMethodType,
            error: UiPurchaseError
        ) = PaymentErrorFragment().apply {
            // Keys must equal the delegated property names, or the lookup fails.
            arguments = bundleOf(
                "args" to args,
                "uiPurchaseError" to error,
                "product" to product,
                "paymentMethod" to paymentMethod
            )
        }
    }
}
