/*
 * Hosts a top-up screen that shows the amount to pay, the account balance and a nested flow of
 * payment-method screens. onAttach takes the view model from the payment DI scope, binds the
 * top-up progress flow and the billing account to LiveData, and sends the child router to the
 * first methods screen with the amount. onResume attaches a child navigator over
 * paymentTopUpContainer and onPause detaches it, so nested screens only change while this fragment
 * is resumed. Back presses reset the progress flag, then call one of two dependency back actions
 * chosen by the child back stack depth.
 */
package app.payment.methods

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.argument as bundleArgument
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.domain.payment.Currency
import app.mapper.formatWithCurrency
import app.nav.fragment.BaseFragmentNavigator
import payment.tv.factory.IntFragmentCreator
import app.payment.products.presentation.items.setEnabledRecursive
import app.ui.error.display.ErrorDisplayUtils
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.android.synthetic.main.fragment_payment_top_up_account.*
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpAccountViewModel
import tv.fenvinor.androidtv.R
import unnamed.ScreenNameFactory

class PaymentTopUpAccountFragment : BaseFragment(R.layout.fragment_payment_top_up_account) {

    /**
     * Read from the arguments bundle filled by newInstance; it is both the displayed amount and
     * the argument of the first child screen.
     */
    private val amount: Int by bundleArgument()

    private lateinit var viewModel: PaymentTopUpAccountViewModel

    /**
     * Created lazily on the first onResume, after the activity is attached; it places child
     * screens into paymentTopUpContainer through childFragmentManager.
     */
    private val childRouter by lazy {
        BaseFragmentNavigator(requireActivity(), R.id.paymentTopUpContainer, childFragmentManager, transitionAnimations = ScreenNameFactory.factory1)
    }

    private val navigator by lazy {
        AppScopes.PAYMENT_INTERNAL_SCOPE.getScope().getInstance(NavigatorHolder::class.java, "PAYMENT_NAVIGATION_NAME")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setup DI
        val scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PaymentTopUpAccountViewModel::class.java)
        val topUpAmount = amount
        // Both bindings are made in onAttach, before onViewCreated registers observers on these
        // LiveData.
        model.bindToLiveData(model.dependency.promoFactory.flow(), model.topUpStateLiveData)
        model.bindToLiveData(model.userInfoRepository.getBillingAccount(), model.userInfoLiveData)

        // set initial screen
        model.dependency.navigationTv.router.navigateTo(
            FragmentScreen("TOP_UP_METHODS_SCREEN_NAME", fragmentCreator = IntFragmentCreator(topUpAmount))
        )
        viewModel = model
    }

    override fun onPause() {
        // reset navigator
        navigator.removeNavigator()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // set navigator again
        navigator.setNavigator(childRouter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set static values
        paymentTopUpAccountInfo.amount = amount.formatWithCurrency(Currency.RUB)

        // set back press handler
        paymentTopUpAccountInfo.onBackPressed = ::handleUnhandledBack

        // A null title maps to an empty string, so the title view is cleared rather than keeping
        // old text.
        val headerLiveData = Transformations.map(viewModel.paymentHeaderLiveData) { it.title.orEmpty() }
        val title = paymentTopUpAccountTitle
        headerLiveData.observe(viewLifecycleOwner) {
            title.text = it
        }

        // set dynamic values
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // A resource without data leaves the previously shown balance unchanged.
            val userInfo = it.data ?: return@observe
            paymentTopUpAccountInfo.balance = userInfo.balance.formatWithCurrency(userInfo.currencyCode)
        }

        // top up data
        viewModel.topUpStateLiveData.observe(viewLifecycleOwner) {
            // Missing data counts as not in progress; with true the progress bar shows and every
            // view under the screen is disabled, so no input arrives mid-payment.
            val isTopUpInProgress = it.data ?: false
            paymentTopUpProgressBar.setLoading(isTopUpInProgress)
            paymentTopUpAccountScreen.setEnabledRecursive(!isTopUpInProgress)
            // The error is shown in addition to the loading and enabled state set just above.
            if (it is Resource.Error) {
                ErrorDisplayUtils.displayError(this, it.throwable)
            }
        }
    }

    override fun handleUnhandledBack(): Boolean {
        // get count of child fragments
        val fragmentsCount = childFragmentManager.getBackStackEntryCount()

        // reset the top-up progress state
        viewModel.dependency.promoFactory.offer(false)
        // Example: with only the initial methods screen on the child back stack (count 1), or
        // none, back() is called; with a later step on top (count 2 or more) backFromPayment() is
        // called.
        if (fragmentsCount <= 1) {
            viewModel.dependency.back()
        } else {
            viewModel.dependency.backFromPayment()
        }
        // The press is always reported as handled, so it never propagates further.
        return true
    }

    companion object {
        /**
         * The bundle key matches the name of the delegated amount property read above.
         */
        fun newInstance(amount: Int) = PaymentTopUpAccountFragment().apply {
            arguments = bundleOf("amount" to amount)
        }
    }
}
