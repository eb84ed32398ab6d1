/*
 * Builds the payment flow's screens and pushes them on the router held by StoreHolder. The status
 * screen is opened under a fixed key, which backToPaymentScreen passes to forwardByKey to return
 * to it. The new-card screen is a FragmentScreen whose fragment comes from the
 * PaymentScreenProvider in the root scope. That provider is looked up only when the router creates
 * the fragment.
 */
package ru.fenvinor.tv.navigation

import app.billing.product.Product
import app.payment.args.PaymentArgs
import app.payment.args.PaymentScreenArgs
import app.feature.api.payment.PaymentScreenProvider
import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.di.AppScopes
import app.navigation.PaymentStatusCall
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

/**
 * Стек навигации экрана оплаты
 */

@InjectConstructor
class PaymentNavigation(router: LandingNavigation) : StoreHolder(router) {

    fun openPaymentScreen(args: PaymentArgs) {
        // The screen key is PAYMENT_SCREEN_NAME, the same string that backToPaymentScreen later
        // looks for.
        router.navigateTo(FragmentScreen(PAYMENT_SCREEN_NAME, fragmentCreator = PaymentStatusCall(args)))
    }

    /**
     * Возврат на экран оплаты.
     */
    fun backToPaymentScreen() {
        router.forwardByKey(PAYMENT_SCREEN_NAME)
    }

    fun openNewCardScreen(args: PaymentScreenArgs, product: Product, paymentMethod: PaymentMethodType) {
        val screen = makeNewCardScreen(args, product, paymentMethod)
        router.navigateTo(screen)
    }

    /**
     * Creates the screen lazily. The mediator is looked up only when the router builds the
     * fragment.
     */
    fun makeNewCardScreen(args: PaymentScreenArgs, product: Product, paymentMethod: PaymentMethodType) =
        FragmentScreen(PAYMENT_NEW_CARD) {
            // This runs each time the fragment is created, so the root scope must hold a
            // PaymentScreenProvider binding by then.
            val paymentMediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider::class.java)
            paymentMediator.api.createBindAndPayFragment(
                args, product, paymentMethod
            )
        }

    companion object {
        private const val PAYMENT_SCREEN_NAME = "PAYMENT_SCREEN_NAME"
        private const val PAYMENT_NEW_CARD = "PAYMENT_NEW_CARD"
    }
}
