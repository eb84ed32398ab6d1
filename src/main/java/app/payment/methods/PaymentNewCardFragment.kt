package app.payment.methods

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.billing.product.Product
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.domain.download.PromocodeInfo
import app.fragment.args.argument as tvArgument
import app.fragment.args.argumentOrNull
import app.payment.args.PaymentScreenArgs
import app.payment.model.PaymentAction
import app.payment.tv.navigation.PaymentScreenNavigator
import app.domain.payment.SessionState
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import payment.tv.coroutines.retryNewCardCoroutine
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import tv.fenvinor.androidtv.R

/**
 * Payment with a new card: the payment provider's page opens in a web view. The page talks back
 * through [PaymentNewCardJsBridge] (loaded, focus, success, error) and through the redirects that
 * [PaymentWebViewClient] watches; both drive [PaymentNewCardViewModel]. The same screen binds a
 * card, binds and pays, tops up the balance and activates a promocode, as [mode] says.
 */
class PaymentNewCardFragment : BaseFragment(R.layout.fragment_payment_new_card), ErrorAction {

    private var viewModel: PaymentNewCardViewModel? = null

    private var args by tvArgument<PaymentScreenArgs>()
    private var product by argumentOrNull<Product>()
    private var paymentMethod by tvArgument<PaymentMethodType>()
    private var mode by tvArgument<PaymentAction>()
    private var amount by argumentOrNull<Int>()
    private var promocodeInfo by argumentOrNull<PromocodeInfo>()

    companion object {
        /**
         * Name under which the page's script reaches [PaymentNewCardJsBridge].
         */
        const val JS_BRIDGE_NAME = "Android"

        fun newInstance(
            args: PaymentScreenArgs,
            product: Product?,
            paymentMethod: PaymentMethodType,
            mode: PaymentAction,
            amount: Int? = null,
            promocodeInfo: PromocodeInfo? = null,
        ) = PaymentNewCardFragment().apply {
            this.args = args
            this.product = product
            this.paymentMethod = paymentMethod
            this.mode = mode
            this.amount = amount
            this.promocodeInfo = promocodeInfo
        }
    }

    /**
     * The view model of this screen; the web page's callbacks come through here.
     */
    fun requireViewModel(): PaymentNewCardViewModel =
        viewModel ?: throw IllegalStateException("PaymentNewCardFragment $this is not attached")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentNewCardViewModel::class.java)
        model.init(args, mode, product, paymentMethod)
        // A top-up has no product: its page is asked for the amount.
        if (mode == PaymentAction.TOP_UP) amount?.let(model::topUpWithNewCard)
        viewModel = model
    }

    override fun onStart() {
        super.onStart()
        (requireViewModel().navigator as PaymentScreenNavigator).checkoutFactory.offer(SessionState.OPEN)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = requireViewModel()
        val webView = view.findViewById<WebView>(R.id.paymentNewCardWebView)
        val progressBar = view.findViewById<ProgressBar>(R.id.paymentNewCardProgressBar)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(PaymentNewCardJsBridge(this), JS_BRIDGE_NAME)
        webView.webViewClient = PaymentWebViewClient(this)

        model.paymentUrl.observe(viewLifecycleOwner) { url ->
            url?.let { webView.loadUrl(it) }
        }
        model.progressState.observe(viewLifecycleOwner) {
            progressBar.isVisible = it is LiveEvent.LoadingEvent
        }
        model.pageState.observe(viewLifecycleOwner) {
            progressBar.isVisible = it is LiveEvent.LoadingEvent
            if (it is LiveEvent.ErrorEvent) ErrorDisplayUtils.displayError(this, it.throwable)
        }
        // The page takes the focus once it says so, so the remote reaches its fields.
        model.focusLiveData.observe(viewLifecycleOwner) { focus ->
            if (focus == true) webView.requestFocus()
        }
    }

    /**
     * The error screen's action opens the provider's page again for the same product.
     */
    override fun performAction() {
        requireViewModel().retryNewCardCoroutine()
    }

    override fun onViewDestroyed() = Unit
}
