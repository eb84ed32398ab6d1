package ru.fenvinor.feature.payment.tv.api

import androidx.fragment.app.Fragment
import app.main.feature.core.ComponentHolder
import app.payment.args.PaymentArgs
import app.payment.args.PaymentScreenArgs
import app.feature.api.payment.PaymentScreenFactory
import app.feature.api.payment.PaymentScreenProvider
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.payment.tv.navigation.SettingsFeatureInstaller
import app.billing.product.Product
import app.domain.download.PromocodeInfo
import app.main.ui.common.error.ScreenError
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

@InjectConstructor
class PaymentMediatorImpl : ComponentHolder<PaymentScreenListener, SettingsFeatureInstaller>(),
    PaymentScreenProvider {

    /**
     * Each factory method reads component when it is called, not when this object is created, and
     * builds a new fragment on every call.
     */
    val screenFactory = object : PaymentScreenFactory {

        override fun createCardFragment(args: PaymentArgs): Fragment = component
            .getNewCardStepFragment()
            .create(args)

        override fun createMethodFragment(paymentMethod: PaymentMethodType): Fragment = component
            .getMethodStepFragment()
            .create(paymentMethod)

        override fun createConfirmFragment(
            args: PaymentScreenArgs,
            product: Product,
            paymentMethod: PaymentMethodType
        ): Fragment = component
            .getConfirmStepFragment()
            .create(args = args, product = product, paymentMethodType = paymentMethod)

        override fun createSubscriptionFragment(promocodeInfo: PromocodeInfo): Fragment = component
            .getSubscriptionStepFragment()
            .create(promocodeInfo)

        // The payment methods screen comes from getPaymentSBPassFragment, not from a methods-named
        // getter.
        override fun createPaymentMethodsFragment(args: PaymentScreenArgs, product: Product) = component
            .getPaymentSBPassFragment()
            .create(args, product)

        // Despite its name, this returns the payment error fragment, which gets the failed method
        // and its ScreenError.
        override fun createPaymentFragment(
            args: PaymentScreenArgs,
            product: Product,
            paymentMethod: PaymentMethodType,
            error: ScreenError
        ) = component
            .getPaymentErrorFragment()
            .create(args, product, paymentMethod, error)

        override fun createPaymentResultFragment(sum: Int) = component
            .getPaymentResultFragment()
            .create(sum)

        // The top-up error fragment takes the amount as its price argument.
        override fun createPaymentErrorFragment(sum: Int) = component
            .getPaymentTopUpErrorFragment()
            .create(price = sum)
    }

    /**
     * The public api is the same object as screenFactory.
     */
    override val api = screenFactory
    /**
     * The navigator from createDependencies is the listener this installer is built with.
     */
    override fun buildComponent(dependencies: PaymentScreenListener) = SettingsFeatureInstaller(dependencies)
    override fun createDependencies() = PaymentScreenNavigator()
}
