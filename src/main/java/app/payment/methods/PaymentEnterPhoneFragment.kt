/*
 * Runs the phone-number step of payment on a TV screen. The fragment reads its arguments, product
 * and top-up amount from its bundle, hands them to a scoped view model in onAttach, and then wires
 * an on-screen digit keyboard, a masked number field and two buttons in onViewCreated. The view
 * model supplies the header, commission range and errors through LiveData. When the typed number
 * passes sendContinue, the fragment navigates to the SMS code step, building it for either the
 * product or the amount.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.billing.product.Product
import app.di.AppScopes
import app.domain.payment.SessionState
import app.payment.args.PaymentScreenArgs
import app.payment.model.PaymentHeader
import app.payment.tv.navigation.PaymentScreenNavigator
import app.ui.phone.mask.PhoneTextWatcher
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import java.io.Serializable
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import tv.fenvinor.androidtv.R
import ru.fenvinor.sdk.domain.entity.ElementType

class PaymentEnterPhoneFragment : BaseFragment(R.layout.fragment_payment_enter_phone) {

    private var args: PaymentScreenArgs by BundleArgumentDelegate(
        { name -> get(name) as PaymentScreenArgs },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var product: Product? by BundleArgumentDelegate(
        { name -> get(name) as Product? },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var amount: Int? by BundleArgumentDelegate(
        { name -> get(name) as Int? },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private lateinit var viewModel: PaymentEnterPhoneViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentEnterPhoneViewModel::class.java)
        // The product constructor never stores an amount, so that screen passes 0 here.
        model.init(args, product, amount ?: 0)
        viewModel = model
    }

    /**
     * Offers SessionState.OPEN each time the screen starts; relies on dependencies being a
     * PaymentScreenNavigator.
     */
    override fun onStart() {
        super.onStart()
        (viewModel.dependencies as PaymentScreenNavigator).checkoutFactory.offer(
            SessionState.OPEN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard types into the number field; cancel only clears the keyboard's own focus.
        requireView().findViewById<KeyboardView>(R.id.paymentEnterPhoneKeyboard).apply {
            setKeyboard(viewModel.keyboardProvider.loadEditDigitsKeyboard())
            setupWithEditText(requireView().findViewById(R.id.paymentEnterPhoneNumber))
            setOnCancelClickListener { clearFocus() }
        }

        requireView().findViewById<EditText>(R.id.paymentEnterPhoneNumber).apply {
            // The listener receives the fragment so it can reach this screen's views through
            // findCachedView.
            onFocusChangeListener = PhoneKeyboardFocusListener(this@PaymentEnterPhoneFragment)
            requestFocus()
            addTextChangedListener(
                PhoneTextWatcher(
                    editText = findViewById(R.id.paymentEnterPhoneNumber),
                    // A complete number hides the keyboard and moves on to the purchase button.
                    maxLengthListener = {
                        requireView().findViewById<KeyboardView>(R.id.paymentEnterPhoneKeyboard).visibility = View.GONE
                        requireView().findViewById<Button>(R.id.paymentEnterPhonePurchaseButton).requestFocus()
                    }
                )
            )
            // The text is set after the watcher is attached, so the watcher also receives this
            // initial "+".
            setText(SpannableStringBuilder("+"))
        }

        viewModel.headerLiveData.postValue(PaymentHeader(getString(R.string.payment_sms_title)))

        // Each new state rewrites the commission line from its min and max.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.paymentEnterPhoneCommissionInfo).apply {
                text = getString(
                    R.string.payment_sms_commission_info,
                    it.min,
                    it.max
                )
            }
        }

        // Each error string goes through TextOrGoneBinder into the error view.
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer<String> { TextOrGoneBinder(requireView().findViewById<TextView>(R.id.paymentEnterPhoneError)).invoke(it) }
        )

        requireView().findViewById<Button>(R.id.paymentEnterPhonePurchaseButton).setOnClickListener {
            // The number is read when the button is clicked, not when it was typed.
            val phone = requireView().findViewById<EditText>(R.id.paymentEnterPhoneNumber).text.toString()
            // The SMS step opens only when sendContinue returns true; otherwise the screen stays
            // as it is.
            if (viewModel.sendContinue(phone)) openSmsCode(phone)
        }

        requireView().findViewById<Button>(R.id.paymentEnterPhoneChangeMethodButton).setOnClickListener {
            // Switching the method is left to the view model.
            viewModel.sendToggleOkkoAccount()
        }
    }

    /** The view of this screen with the given id, for the listeners that reach into it. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * The SMS code step: for the product with its arguments, or for the top-up amount.
     */
    private fun openSmsCode(phone: String) {
        // The delegated property is copied into a local value so the null check below can
        // smart-cast it. The lambda then captures the value as it was at click time.
        val product = product
        (viewModel.dependencies as PaymentScreenNavigator).navigationTv.router.navigateTo(
            FragmentScreen(
                "PAYMENT_ENTER_SMS_CODE_SCREEN_NAME",
                fragmentCreator = Creator<FragmentFactory, Fragment> {
                    // A screen built for a product forwards its args. A top-up screen has no
                    // product, so it takes the amount branch with viewModel.amount.
                    if (product != null) PaymentSheets.newInstanceWithArgs(args, product, phone)
                    else PaymentSheets.newInstance(phone, viewModel.amount)
                }
            )
        )
    }

    override fun handleUnhandledBack(): Boolean = false

    companion object {
        /**
         * The amount is left unset, so onAttach passes 0 to the view model.
         */
        fun newInstance(args: PaymentScreenArgs, product: Product) = PaymentEnterPhoneFragment().apply {
            this.args = args
            this.product = product
        }

        /**
         * Top-up by phone: there is no element, so the args hold empty ids and an unknown type.
         */
        fun newInstance(amount: Int) = PaymentEnterPhoneFragment().apply {
            args = PaymentScreenArgs("", ElementType.UNKNOWN, "")
            // The product stays unset, so openSmsCode later takes the amount branch.
            this.amount = amount
        }
    }
}
