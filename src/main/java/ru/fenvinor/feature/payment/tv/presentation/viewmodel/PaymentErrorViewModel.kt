/*
 * Handles the buttons of the payment error screen. Each action pops the error screen with back(),
 * which returns the user to the screen beneath it. Only choosing another method then goes further
 * and opens the method list for the same element and product. setupArgs must run before that
 * action, because the action reads the lateinit args and product.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.payment.PurchasedElement
import app.billing.product.Product
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.args.PaymentScreenArgs
import app.sport.product.Purchase
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor

@InjectConstructor
class PaymentErrorViewModel(
    private val dependency: PaymentScreenListener,
    val getPurchasedElementUseCase: GetPurchasedElementUseCase,
    val productUiConverter: ProductUiConverter
) : BaseViewModel() {

    val stateLiveData: MutableLiveData<Resource<PurchasedElement>> = MutableLiveData()
    val productLiveData: MutableLiveData<Purchase> = MutableLiveData()

    lateinit var args: PaymentScreenArgs
    lateinit var product: Product
    lateinit var methodType: PaymentMethodType
    lateinit var phone: String

    /**
     * Must be called before showChooseOtherMethodScreen. Reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun setupArgs(args: PaymentScreenArgs, product: Product, methodType: PaymentMethodType, phone: String) {
        this.args = args
        this.product = product
        this.methodType = methodType
        this.phone = phone
    }

    /** Leaves the error screen for the payment screen it was opened over. */
    fun onBackPressed(): Boolean {
        dependency.back()
        // Returning true tells the caller that the back press is handled here.
        return true
    }

    /** The failed method's screen is under the error screen: going back lets the user repeat. */
    fun repeatPurchase() {
        dependency.back()
    }

    /**
     * Takes the same single back step as repeatPurchase.
     */
    fun repeatPhonePurchase() {
        dependency.back()
    }

    /** The phone screen under the error screen takes another number. */
    fun showChangePhoneScreen() {
        dependency.back()
    }

    fun showChooseOtherMethodScreen() {
        dependency.back()
        // The back step runs first, so the method list opens in place of the error screen rather
        // than over it.
        dependency.showPaymentMethodsScreen(args, product)
    }
}
