/*
 * Runs the payment screen: a fragment that builds a PaymentViewModel from the payment scope, opens
 * the first child screen for the product, and draws the header, purchase-info panel, progress and
 * errors from the view model's LiveData. Child screens go into paymentContainer through a Cicerone
 * navigator that is attached in onResume and detached in onPause, together with pre-draw listeners
 * that keep the container, subtitle and separator aligned with the moving panel and header. Back
 * from the button, the panel and the error action all goes through handleUnhandledBack. onCreate
 * must assign viewModel before onViewCreated reads it.
 */
package app.payment.methods

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.domain.payment.SessionState
import app.fragment.args.BundleArgumentDelegate
import app.image.loader.isNetworkServiceError
import app.nav.fragment.BaseFragmentNavigator
import app.payment.tv.navigation.PaymentScreenNavigator
import app.ui.error.api.ActionListener
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import com.github.terrakok.cicerone.NavigatorHolder
import ru.fenvinor.core.fragment.BaseFragment
import app.payment.args.PaymentArgs
import ru.fenvinor.feature.payment.tv.di.PaymentViewModelFactory
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel
import ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R
import unnamed.ScreenNameFactory
import java.io.Serializable

/**
 * As ErrorAction it retries the view model, and as ActionListener it treats the action as a back
 * press.
 */
class BackPressTarget : BaseFragment(R.layout.fragment_payment), ErrorAction, ActionListener {

    /**
     * Lazy, so requireActivity is only called once the fragment is attached; child screens are
     * placed into paymentContainer through childFragmentManager.
     */
    private val fragmentNavigator: BaseFragmentNavigator by lazy {
        BaseFragmentNavigator(
            requireActivity(),
            R.id.paymentContainer,
            childFragmentManager,
            transitionAnimations = ScreenNameFactory.factory0
        )
    }
    /**
     * Assigned only at the end of onCreate; reading it earlier throws.
     */
    private lateinit var viewModel: PaymentViewModel

    /**
     * Resolved lazily from the payment internal scope by its named qualifier; this holder gets the
     * navigator in onResume and loses it in onPause.
     */
    private val navigationLazy: NavigatorHolder by lazy {
        AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(NavigatorHolder::class.java, "PAYMENT_NAVIGATION_NAME")
    }

    /**
     * The two lambdas read and write the arguments as a Serializable keyed by name, so the cast in
     * the writer needs PaymentArgs to be Serializable at runtime.
     */
    private val argsDelegate = BundleArgumentDelegate<PaymentArgs>(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    var paymentArgs: PaymentArgs by argsDelegate

    /**
     * Stays null when the purchase-info panel is disabled, so the safe calls in the session
     * observer then do nothing.
     */
    private var purchaseInfoAnimator: ObjectAnimator? = null

    private val purchaseInfoWidth: Float by lazy {
        requireContext().resources.getDimension(R.dimen.payment_purchase_info_width)
    }

    // The container, subtitle and separator follow the purchase-info panel horizontally.
    private val purchaseInfoPreDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        // Offset is panel translationX plus its width: with width 300, a shown panel (0) gives 300
        // and a hidden one (-300) gives 0, so the followers fill the freed space. Returning true
        // lets the frame draw.
        ViewTreeObserver.OnPreDrawListener {
            val translationX = requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo).translationX + purchaseInfoWidthValue
            listOf<View>(
                requireView().findViewById<FrameLayout>(R.id.paymentContainer),
                requireView().findViewById<TextView>(R.id.paymentSubtitle),
                requireView().findViewById<View>(R.id.paymentSubtitleSeparator)
            ).forEach { it.translationX = translationX }
            true
        }
    }

    // The container stays right below the header as the header moves.
    private val titlePreDrawListener: ViewTreeObserver.OnPreDrawListener by lazy {
        ViewTreeObserver.OnPreDrawListener {
            // With an anchor bottom of 120 and the header translated by -120, the container lands
            // at 0, at the top of the screen.
            requireView().findViewById<FrameLayout>(R.id.paymentContainer).translationY = anchorView.translationY + anchorView.bottom
            true
        }
    }

    private val purchaseInfoWidthValue: Float
        get() = purchaseInfoWidth

    /**
     * The same lazy listener instances added in onResume are removed here, so each pause/resume
     * pair leaves at most one registration of each.
     */
    override fun onPause() {
        navigationLazy.removeNavigator()
        with(requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo)) {
            viewTreeObserver.removeOnPreDrawListener(purchaseInfoPreDrawListener)
        }
        with(requireView().findViewById<TextView>(R.id.paymentTitle)) {
            viewTreeObserver.removeOnPreDrawListener(titlePreDrawListener)
        }

        super.onPause()
    }

    /**
     * The navigator is set after super.onResume, so navigation commands are only applied while the
     * fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        navigationLazy.setNavigator(fragmentNavigator)

        with(requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo)) {
            viewTreeObserver.addOnPreDrawListener(purchaseInfoPreDrawListener)
        }

        with(requireView().findViewById<TextView>(R.id.paymentTitle)) {
            viewTreeObserver.addOnPreDrawListener(titlePreDrawListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clears the promo flag first. With zero or one child entry the payment flow is at its root,
     * so the binding is cleared and the outer router goes back; with two or more, the inner
     * payment router steps back. It always returns true, so the back press is consumed.
     */
    override fun handleUnhandledBack(): Boolean {
        val fragmentStackCount = childFragmentManager.backStackEntryCount
        val router = viewModel.navigator as PaymentScreenNavigator
        router.promoFactory.offer(false)
        if (fragmentStackCount <= 1) {
            viewModel.clearBindingOnTermination()
            router.back()
        } else {
            router.backFromPayment()
        }
        return true
    }

    private fun updateBackButton(
        purchaseInfoPanelIsOpened: Boolean,
        titleIsVisible: Boolean
    ) {
        // The button hides only when the panel is closed and the title is scrolled away; either
        // one showing keeps it.
        val needHideBackButton = !purchaseInfoPanelIsOpened && !titleIsVisible
        val backButton = requireView().findViewById<OkkoButton>(R.id.paymentBackButton)
        // Move the button only when it is not already in the requested position
        val targetTranslationY = if (needHideBackButton) {
            if (backButton.translationY != 0f) {
                return
            }
            -(anchorView.bottom.toFloat())
        } else {
            if (backButton.translationY == 0f) {
                return
            }
            0f
        }
        // When the fragment is only STARTED the move is applied at once; in other states it is
        // animated over ANIMATION_DURATION.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            backButton.translationY = targetTranslationY
        } else {
            backButton.animate()
                .translationY(targetTranslationY)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
        }
    }

    /**
     * The lowest visible header line: the separator when shown, else the title. Header and
     * container offsets are measured from its bottom.
     */
    private val anchorView: View
        get() = if (requireView().findViewById<View>(R.id.paymentSubtitleSeparator).isVisible) {
            requireView().findViewById<View>(R.id.paymentSubtitleSeparator)
        } else {
            requireView().findViewById<TextView>(R.id.paymentTitle)
        }

    override fun performAction() {
        viewModel.retry()
    }

    override fun onAction() {
        handleUnhandledBack()
    }

    /**
     * ViewModelProvider hands back the same view model across recreation, and the saved-state
     * factory gives it the savedState used below to avoid opening a child screen twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val factory = SavedStateViewModelFactory(
            this,
            scope.getInstance(PaymentViewModelFactory::class.java, null),
            null
        )
        val vm = ViewModelProvider(this, factory).get(PaymentViewModel::class.java)
        val args = paymentArgs
        val product = args.product

        // With a product, the view model binds to the screen and a child screen is opened; without
        // one, it only tracks the screen.
        if (product != null) {
            vm.args = args
            vm.subscriptionOffer = product.offer
            vm.productToBuy = product

            (vm.navigator as PaymentScreenNavigator)
                .backActionLiveData.value = args.from
            vm.startWithProduct()
            vm.bindScreen(
                vm.screenNameFactory.create(vm.screenName),
                vm.purchasedElementLiveData
            )
            (vm.navigator as PaymentScreenNavigator).bindingFactory
                .offer(product)
            // Products that are paid-only, promo and priced at 1 open the linked-card screen; all
            // others open the payment-methods screen.
            if (product.isPaidOnly && product.price == 1 && product.isPromo) {
                // The flag defaults to true and is set to false after the first push, so a
                // recreated fragment does not push the screen again.
                val needOpenLinkedCardScreen = vm.savedState.get<Boolean>("NEED_OPEN_PAYMENT_LINKED_CARD_KEY") ?: true
                if (needOpenLinkedCardScreen) {
                    (vm.navigator as PaymentScreenNavigator).showPaymentLinkedCardScreen(
                        vm.screenArgs,
                        product,
                    )
                    vm.savedState.set("NEED_OPEN_PAYMENT_LINKED_CARD_KEY", false)
                }
            } else {
                val needOpenPaymentMethodsScreen = vm.savedState.get<Boolean>("NEED_OPEN_PAYMENT_METHODS_KEY") ?: true
                if (needOpenPaymentMethodsScreen) {
                    (vm.navigator as PaymentScreenNavigator).showPaymentMethodsScreen(
                        vm.screenArgs,
                        product,
                    )
                    vm.savedState.set("NEED_OPEN_PAYMENT_METHODS_KEY", false)
                }
            }
        } else {
            // Here the view model tracks the screen with the element type and consumption mode
            // instead of binding to it.
            vm.args = args
            (vm.navigator as PaymentScreenNavigator)
                .backActionLiveData.value = args.from
            vm.startWithoutProduct()
            vm.trackScreen(
                vm.screenName,
                vm.elementType(),
                vm.args.consumptionMode
            )
        }
        viewModel = vm
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A disabled panel is moved off by its full width and made GONE, so the pre-draw listener
        // gives the followers an offset of 0 and no animator is built.
        if (paymentArgs.isPurchaseInfoEnabled.not()) {
            requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo).translationX = -purchaseInfoWidthValue
            requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo).visibility = View.GONE
        } else {
            requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo).elementType = paymentArgs.elementType
            requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo).onBackPressed = { handleUnhandledBack() }
            // Slides the panel from 0 to minus its width over 400 ms: start hides it and reverse
            // shows it again.
            purchaseInfoAnimator = ObjectAnimator.ofFloat(
                requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo),
                "translationX",
                0f,
                -purchaseInfoWidthValue
            ).setDuration(400L).apply {
                interpolator = AccelerateInterpolator()
            }
        }

        with(requireView().findViewById<OkkoButton>(R.id.paymentBackButton)) {
            setOnClickListener { handleUnhandledBack() }
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) { header ->
            with(requireView().findViewById<TextView>(R.id.paymentTitle)) {
                // An empty title is made INVISIBLE rather than GONE, so it still takes up space;
                // an empty subtitle and its separator are made GONE.
                visibility = if (header.title.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
            with(requireView().findViewById<TextView>(R.id.paymentTitle)) {
                text = header.title
            }
            with(header.subtitle.isNullOrEmpty().not()) {
                with(requireView().findViewById<TextView>(R.id.paymentSubtitle)) {
                    visibility = if (header.subtitle.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                }
                with(requireView().findViewById<View>(R.id.paymentSubtitleSeparator)) {
                    visibility = if (header.subtitle.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                }
            }
        }

        (viewModel.navigator as PaymentScreenNavigator).bindFactory.observe(viewLifecycleOwner) { bound ->
            val translationY = if (bound) -(anchorView.bottom.toFloat()) else 0f
            // The header jumps to the target only when the fragment is STARTED. In every other
            // state, RESUMED included, it animates.
            val needAnimate = lifecycle.currentState != Lifecycle.State.STARTED
            // A bound flow moves the header lines up by the anchor's bottom, so they leave the
            // screen; unbound returns them to 0.
            listOf<View>(
                requireView().findViewById<TextView>(R.id.paymentTitle),
                requireView().findViewById<TextView>(R.id.paymentSubtitle),
                requireView().findViewById<View>(R.id.paymentSubtitleSeparator)
            ).forEach { view ->
                if (needAnimate) {
                    view.animate().translationY(translationY)
                        .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(ANIMATION_DURATION)
                } else {
                    view.translationY = translationY
                }
            }
            // A session state that has not been set yet counts as open.
            val sessionStateOpen = viewModel.sessionState.value == null ||
                viewModel.sessionState.value == SessionState.OPEN
            // The title counts as visible exactly when the flow is not bound.
            updateBackButton(sessionStateOpen, !bound)
        }

        // Element info is applied only when the resource has data; product and discount info below
        // pass the data on even when it is null.
        viewModel.purchasedElementLiveData.observe(viewLifecycleOwner) { resource ->
            resource.data?.let {
                requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo).setElementInfo(it)
            }
        }
        viewModel.purchaseLiveData.observe(viewLifecycleOwner) { purchaseResource ->
            requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo)
                .setProductInfo(purchaseResource.data)
        }
        viewModel.discountLiveData.observe(viewLifecycleOwner) { discountResource ->
            requireView().findViewById<PurchaseInfoView>(R.id.paymentPurchaseInfo)
                .setDiscountInfo(discountResource.data)
        }

        // A missing progress value counts as not loading.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { booleanResource ->
            val progress: Boolean = booleanResource.data ?: false
            with(requireView().findViewById<OkkoProgressBar>(R.id.paymentProgressBar)) {
                setLoading(progress)
            }
            // The main layout and the service error view are shown in turn: a network service
            // error hides the screen and shows the error view.
            requireView().findViewById<ConstraintLayout>(R.id.paymentScreen).isVisible = !isNetworkServiceError(booleanResource)
            requireView().findViewById<ServiceErrorView>(R.id.paymentServiceError).isVisible = isNetworkServiceError(booleanResource)
            // Any error resource is shown in the service error view with a retry callback that
            // asks the view model to retry.
            if (booleanResource is Resource.Error) {
                ErrorDisplayUtils.displayErrorWithView(
                    this,
                    booleanResource.throwable,
                    requireView().findViewById<ServiceErrorView>(R.id.paymentServiceError)
                ) {
                    viewModel.retry()
                }
            }
        }
        viewModel.sessionState.observe(viewLifecycleOwner) { sessionState ->
            when (sessionState) {
                SessionState.OPEN -> {
                    // Reversing the animator slides the panel back to 0; the title sitting at
                    // translationY 0 means the header is in place and counts as visible.
                    purchaseInfoAnimator?.reverse()
                    updateBackButton(
                        true,
                        requireView().findViewById<TextView>(R.id.paymentTitle).translationY == 0f
                    )
                }

                SessionState.CLOSE -> {
                    // Starting the animator slides the panel out to minus its width, and the back
                    // button then depends on the title alone.
                    purchaseInfoAnimator?.start()
                    updateBackButton(
                        false,
                        requireView().findViewById<TextView>(R.id.paymentTitle).translationY == 0f
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds for header and back-button moves; the panel uses its own 400 ms.
         */
        private const val ANIMATION_DURATION = 75L
    }
}
