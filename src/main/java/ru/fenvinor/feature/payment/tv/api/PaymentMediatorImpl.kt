/*
 * Exposes the payment feature's screens to other features through a factory object whose methods
 * forward to the api of the holder's component. The holder takes PaymentScreenListener as its
 * dependencies and SettingsFeatureInstaller as its component. createDependencies supplies a
 * PaymentScreenNavigator, and buildComponent wraps the dependencies it is given in a
 * SettingsFeatureInstaller.
 */
package ru.fenvinor.feature.payment.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.payment.args.PaymentArgs
import app.payment.args.PaymentScreenArgs
import app.feature.api.payment.PaymentScreenFactory
import app.feature.api.payment.PaymentScreenProvider
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.payment.tv.navigation.SettingsFeatureInstaller
import app.billing.product.Product
import app.domain.download.PromocodeInfo
import app.error.screen.ScreenException
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

@InjectConstructor
class PaymentMediatorImpl : LazyComponentHolder<PaymentScreenListener, SettingsFeatureInstaller>(),
    PaymentScreenProvider {

    /**
     * component is read inside each method body at call time, not when this object is created, so
     * every fragment request goes to whatever component the holder exposes at that moment.
     */
    val screenFactory = object : PaymentScreenFactory {

        override fun createPaymentFragment(args: PaymentArgs): Fragment = component
            .getApi()
            .createPaymentFragment(args)

        override fun createBindCardFragment(paymentMethod: PaymentMethodType): Fragment = component
            .getApi()
            .createBindCardFragment(paymentMethod)

        // Passes the screen args, the product and the chosen method through unchanged and in the
        // same order.
        override fun createBindAndPayFragment(
            args: PaymentScreenArgs,
            product: Product,
            paymentMethod: PaymentMethodType
        ): Fragment = component
            .getApi()
            .createBindAndPayFragment(args, product, paymentMethod)

        override fun createPromoCodeActivationFragment(promocodeInfo: PromocodeInfo): Fragment = component
            .getApi()
            .createPromoCodeActivationFragment(promocodeInfo)

        // Each screen comes from the component's api (PaymentScreenFactoryImpl).
        override fun createPaymentMethodsFragment(args: PaymentScreenArgs, product: Product) = component
            .getApi()
            .createPaymentMethodsFragment(args, product)

        // The payment error fragment gets the failed method and its ScreenException.
        override fun createPaymentErrorFragment(
            args: PaymentScreenArgs,
            product: Product,
            paymentMethod: PaymentMethodType,
            error: ScreenException
        ) = component
            .getApi()
            .createPaymentErrorFragment(args, product, paymentMethod, error)

        // Account top-up by amount, where the Int sum is forwarded as given with no range check
        // here.
        override fun createTopUpAccountFragment(sum: Int) = component
            .getApi()
            .createTopUpAccountFragment(sum)

        // The top-up (new card) fragment takes the amount.
        override fun createTopUpFragment(sum: Int) = component
            .getApi()
            .createTopUpFragment(sum)
    }

    /**
     * Returns the single factory held in screenFactory rather than a new one per call.
     */
    override fun getApi() = screenFactory
    override fun buildComponent(dependencies: PaymentScreenListener) = SettingsFeatureInstaller(dependencies)
    override fun createDependencies() = PaymentScreenNavigator()
}
