/*
 * A TV payment screen where the user types a number of bonus points on an on-screen digit keyboard
 * and pays for a product partly with them. onAttach builds the view model from the payment scope,
 * gives it the bundle arguments and the product, and starts collecting the linked payment method,
 * the payment info and analytics. onViewCreated then binds observers and input listeners. Each
 * edit recomputes the shown price and passes the amount to applyBonuses with false. Leaving the
 * field or focusing the pay button calls applyBonuses with true and writes the result back.
 * viewModel must be set in onAttach before any view callback runs.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import app.ui.error.api.ErrorAction
import app.view.extensions.intOrZero as orZero
import java.io.Serializable
import kotlinx.coroutines.launch
import payment.tv.coroutines.sberSpasiboLinkedAnalytics
import payment.tv.coroutines.SberSpasiboMappedFlow
import ru.fenvinor.core.fragment.BaseFragment
import app.payment.args.PaymentScreenArgs
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel
import ru.fenvinor.feature.payment.tv.presentation.views.PaymentSberbankView
import ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.billing.product.Product
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import toothpick.Scope
import tv.fenvinor.androidtv.R

class PaymentSberSpasiboFragment : BaseFragment(R.layout.fragment_payment_sber_spasibo), ErrorAction {

    private lateinit var viewModel: PaymentSberSpasiboViewModel

    /**
     * Kept in the fragment's arguments bundle and read by name. The setter casts to Serializable,
     * so assigning a non-Serializable value throws ClassCastException.
     */
    private var args: PaymentScreenArgs by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    private var product: Product by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    /**
     * Retry from the error screen pays with whatever number the field holds now.
     */
    override fun performAction() {
        viewModel.pay(enteredBonuses)
    }

    /**
     * toIntOrNull gives null for empty, non-digit or out-of-range text, and that null then goes
     * through orZero. requireView throws if this is read while no view exists.
     */
    val enteredBonuses: Int
        get() = requireView()
            .findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter).text.toString().toIntOrNull().orZero()

    /**
     * Returning true marks back as consumed, and navigation is left to the view model.
     */
    override fun handleUnhandledBack(): Boolean {
        viewModel.onBack()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ViewModelProvider returns the same instance for this fragment on a later attach, so the
        // assignments and collections below run again on every attach.
        val scope: Scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentSberSpasiboViewModel::class.java)
        model.args = args
        model.product = product
        model.productId = product.id
        // postValue delivers on the main thread, and the observer added in onViewCreated still
        // receives this latest value.
        model.purchaseInfoData.postValue(model.purchaseInfoMapper.toUi(product))
        val flow = model.paymentMethodUseCase.getPaymentMethods(model.getSessionId(), model.productId, PaymentMethodType.LINKED_SPASIBO)
        // paymentMethodData feeds the price, maximum bonus and card number that afterTextChanged
        // reads.
        model.collectInto(SberSpasiboMappedFlow(flow, model), model.paymentMethodData)
        model.collectInto(model.paymentInfoUseCase(model.getSessionId()), model.paymentInfoData)
        model.launch(block = { sberSpasiboLinkedAnalytics(
            model,
            product
        ) })
        viewModel = model
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val keyboardView: KeyboardView = requireView().findViewById(R.id.paymentSberSpasiboBonusesKeyboard)
        // Binding the keyboard to the field makes key presses edit its text, which fires the
        // TextWatcher below. Cancel goes back just like hardware back.
        keyboardView.setKeyboard(viewModel.keyboardProvider.loadEditDigitsKeyboard())
        val enterField: EditText = requireView().findViewById(R.id.paymentSberSpasiboBonusesEnter)
        keyboardView.setupWithEditText(enterField)
        keyboardView.setOnCancelClickListener {
            viewModel.onBack()
        }

        val purchaseInfoView: PurchaseInfoView = requireView().findViewById(R.id.paymentSberSpasiboPurchaseInfo)
        purchaseInfoView.elementType = args.elementType
        purchaseInfoView.setBackButtonVisible(true)
        // The header's back button follows the same path as an unhandled back press.
        purchaseInfoView.onBackPressed = {
            handleUnhandledBack()
        }

        val purchaseInfoView2: PurchaseInfoView = requireView().findViewById(R.id.paymentSberSpasiboPurchaseInfo)
        // Every observer is tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.purchaseInfoData.observe(viewLifecycleOwner, ProductInfoObserverAlt(purchaseInfoView2))
        viewModel.paymentVariantData.observe(viewLifecycleOwner, SberbankPayTypeObserver(this))
        viewModel.paymentMethodData.observe(viewLifecycleOwner, PaymentMethodObserver(this))
        viewModel.bonusErrorData.observe(viewLifecycleOwner, SberbankBonusErrorObserver(this))
        viewModel.paymentInfoData.observe(viewLifecycleOwner, PurchaseInfoBinder(this))
        viewModel.bonusesEvent.observe(viewLifecycleOwner, SberSpasiboBonusesBinder(this))
        val payWithBonuses = requireView()
            .findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter)
        payWithBonuses.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // When the field loses focus, its text is rewritten from applyBonuses.
                    refreshBonusesText()
                }
            }
        payWithBonuses.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs on every edit, including the ones made by setText in refreshBonusesText.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val bonuses = s.toString().toIntOrNull().orZero()
                    val billingProductOffer = viewModel.paymentMethodData.value?.data
                    viewModel.applyBonuses(bonuses, false)
                    val infoView = requireView()
                        .findViewById<TextView>(R.id.paymentSberSpasiboBonusesInfo)
                    val resources = payWithBonuses.resources
                    // Bonuses above the allowed maximum are not deducted from the price
                    val paymentToBonuses = (if (billingProductOffer != null) {
                        // With price 500 and maxBonusForPayment 200, entering 150 shows 350, while
                        // entering 250 shows the full 500. Before any offer arrives, the null goes
                        // through orZero.
                        if (bonuses > billingProductOffer.maxBonusForPayment) billingProductOffer.price else billingProductOffer.price - bonuses
                    } else null).orZero()
                    // Only the last four characters of the card number are shown. With no offer,
                    // an empty string is passed to the format.
                    val cardNumber =
                        if (billingProductOffer != null) billingProductOffer.card.number.takeLast(4) else null
                    infoView.text = resources.getString(
                        R.string.payment_sber_spasibo_purchase_info,
                        paymentToBonuses,
                        cardNumber ?: ""
                    )
                }
            }

        })

        val sberbankViewCardPay: PaymentSberbankView = requireView().findViewById(R.id.paymentSberSpasiboPayFromCard)
        sberbankViewCardPay.onCheckedChangeListener = { checked ->
        }
        val sberbankViewBonusesCard: PaymentSberbankView = requireView().findViewById(R.id.paymentSberSpasiboPayFromBonuses)
        sberbankViewBonusesCard.onCheckedChangeListener = { checked ->
        }
        requireView()
            .findViewById<PaymentSberbankView>(R.id.paymentSberSpasiboPayFromCard)
            .post {
                // Posting delays the focus request until after layout. The view? guard covers the
                // view being destroyed before the post runs.
                view
                    ?.findViewById<ViewGroup>(R.id.paymentSberSpasiboPayFromCard)
                    ?.requestFocus()
            }

        requireView().findViewById<Button>(R.id.paymentSberSpasiboToPayButton)
            .setOnClickListener { _: View? ->
                val enteredBonuses = requireView().findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter)
                // Parses the field the same way as enteredBonuses.
                viewModel.pay(enteredBonuses.text.toString().toIntOrNull().orZero())
            }
        requireView().findViewById<Button>(R.id.paymentSberSpasiboToPayButton)
            .setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // Focusing the pay button rewrites the amount before it can be clicked.
                    refreshBonusesText()
                }
            }
        requireView()
            .findViewById<Button>(R.id.paymentSberSpasiboChooseOtherMethodButton)
            .setOnClickListener { v: View? -> viewModel.onBack() }
    }

    /**
     * Reads the field, calls applyBonuses with true and writes the returned value back as text.
     * That setText triggers afterTextChanged, which calls applyBonuses again with false on the new
     * number.
     */
    private fun refreshBonusesText() {
        val payWithBonuses = requireView().findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter)
        val maxBonuses = payWithBonuses.text.toString().toIntOrNull().orZero()
        viewModel
            .applyBonuses(maxBonuses, true)
            .toString()
            .also { payWithBonuses.setText(it) }
    }

    companion object

}
