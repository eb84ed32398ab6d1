/*
 * Drives confirmation of a purchase paid with the account's linked card. init must come first: it
 * stores the screen args and product, loads the linked-card payment method into paymentMethods and
 * starts the screen's init action. confirmPayment then reports the confirm step and runs the
 * linked-card purchase. A failure goes to showPurchaseError; a success reports completion and
 * navigates back.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.payment.PaymentMethodCard
import app.mapper.trackAnalyticsError
import app.payment.args.PaymentScreenArgs
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.tv.coroutines.PaymentLinkedCardInitAction
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import sdk.api.methods.ApiMethod
import toothpick.InjectConstructor

/**
 * Confirmation of a purchase paid with the card already linked to the account: shows that card,
 * then buys the product with it and returns to the screen that opened payment.
 */
@InjectConstructor
class PaymentLinkedCardViewModel(
    val header: PaymentHeaderLiveData,
    private val purchaseUseCase: PurchaseUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    val navigator: PaymentScreenListener,
    private val purchaseErrorConverter: PurchaseErrorConverter,
    val analyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
) : BaseViewModel() {

    /**
     * Set by init; reading args, product or elementId before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: PaymentScreenArgs
    lateinit var product: Product

    val elementId: String get() = args.elementId

    /** The linked card that pays, as the payment-method list names it. */
    val paymentMethods = MutableLiveData<Resource<PaymentMethodCard>>()
    val errorEvents = SingleLiveEvent<LiveEvent>()

    fun init(args: PaymentScreenArgs, product: Product) {
        this.args = args
        this.product = product
        // The payment-method request is limited to LINKED_CREDIT_CARD, the same type used below
        // for analytics and for the purchase.
        paymentMethodUseCase.getPaymentMethods(args.elementId, product.id, PaymentMethodType.LINKED_CREDIT_CARD)
            .dispatchTo(paymentMethods)
        launch { PaymentLinkedCardInitAction(this@PaymentLinkedCardViewModel, product)() }
    }

    fun confirmPayment(): Job = launch {
        // Local copies fix the args and product for this purchase, so a later init while the
        // coroutine runs does not change what is reported or bought.
        val args = args
        val product = product
        analyticsInteractor.trackConfirm(args.elementId, product.id, PaymentMethodType.LINKED_CREDIT_CARD)
        // trackAnalyticsError sits upstream of catch, so a failing purchase passes through it
        // before catch handles the error and ends the flow.
        purchaseUseCase.purchaseWithLinkedCard(args.elementId, args.elementType, product)
            .trackAnalyticsError(analyticsErrorInteractor, args.elementId, ApiMethod.PURCHASE)
            .catch { error ->
                showPurchaseError(
                    error, args, product, PaymentMethodType.LINKED_CREDIT_CARD,
                    navigator, analyticsInteractor, purchaseErrorConverter,
                )
            }
            .collect { transaction ->
                analyticsInteractor.trackComplete(
                    args.elementId, product.id, PaymentMethodType.LINKED_CREDIT_CARD, transaction.id
                )
                // Navigation is switched to the main thread. The cast needs the injected listener
                // to be a PaymentScreenNavigator, or it throws ClassCastException.
                withContext(Dispatchers.Main) { (navigator as PaymentScreenNavigator).showPurchaseOpener() }
            }
    }
}
