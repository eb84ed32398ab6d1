package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.payment.LoyaltyProgram
import app.domain.payment.PaymentPreference
import app.domain.payment.PurchasedElement
import app.keyboard.assets.KeyboardAssetLoader
import app.mapper.trackAnalyticsError
import app.payment.args.PaymentScreenArgs
import app.payment.sources.UiSberBonusPurchase
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import app.sport.product.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase
import ru.fenvinor.ui.product.tv.ProductUiConverter
import sdk.api.methods.ApiMethod
import toothpick.InjectConstructor

/**
 * Payment with the linked Sber card, in full or partly with Spasibo bonuses: keeps the chosen
 * variant and the bonus amount within the card's limits, then buys the product with the
 * LINKED_SPASIBO method.
 */
@InjectConstructor
class PaymentSberSpasiboViewModel(
    val paymentMethodUseCase: PaymentMethodUseCase,
    val paymentInfoUseCase: GetPurchasedElementUseCase,
    private val purchaseUseCase: PurchaseUseCase,
    val navigator: PaymentScreenListener,
    private val paymentUiConverter: PaymentUiConverter,
    private val purchaseErrorConverter: PurchaseErrorConverter,
    val purchaseInfoMapper: ProductUiConverter,
    val analyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
    val keyboardProvider: KeyboardAssetLoader,
) : BaseViewModel() {

    lateinit var args: PaymentScreenArgs
    lateinit var product: Product
    lateinit var productId: String

    val purchaseInfoData = MutableLiveData<Purchase>()
    val paymentInfoData = MutableLiveData<Resource<PurchasedElement>>()

    /** The linked card with its bonus balance and the bonus limits for this price. */
    val paymentMethodData = MutableLiveData<Resource<UiSberBonusPurchase?>>()
    val bonusesEvent = MediatorLiveData<Resource<UiSberBonusPurchase>>().apply {
        addSource(paymentMethodData) { methods -> methods.data?.let { value = Resource.Success(it) } }
    }

    val _preference = MutableLiveData(PaymentPreference.ONLY_CARD)
    val paymentVariantData: MutableLiveData<PaymentPreference> get() = _preference

    /** True while the entered bonus amount is outside what may be spent. */
    val bonusErrorData = MutableLiveData(false)

    fun getSessionId(): String = args.elementId

    /** Collects the flow into the LiveData: loading, then each value, or the error. */
    fun <T> collectInto(flow: Flow<T>, liveData: MutableLiveData<Resource<T>>): Job = flow.dispatchTo(liveData)

    /**
     * Checks the amount against the bonus balance and the limits; when [coerce] is set, an amount
     * outside them is brought to the nearest allowed one and no error is shown. Returns the
     * amount that applies.
     */
    fun applyBonuses(bonuses: Int, coerce: Boolean): Int {
        val offer = paymentMethodData.value?.data ?: return bonuses
        val max = minOf(offer.maxBonusForPayment, offer.bonusBalance)
        val allowed = bonuses in offer.minBonusForPayment..max
        val applied = if (coerce && !allowed) bonuses.coerceIn(minOf(offer.minBonusForPayment, max), max) else bonuses
        bonusErrorData.value = !coerce && !allowed
        return applied
    }

    fun pay(bonuses: Int): Job = launch {
        val args = args
        val product = product
        val withBonuses = _preference.value == PaymentPreference.BONUS && bonuses > 0
        analyticsInteractor.trackConfirm(args.elementId, product.id, PaymentMethodType.LINKED_SPASIBO)
        purchaseUseCase.purchase(
            null,
            args.elementId,
            args.elementType,
            product,
            PaymentMethodType.LINKED_SPASIBO,
            if (withBonuses) bonuses else null,
            if (withBonuses) LoyaltyProgram.SPASIBO else null,
        )
            .trackAnalyticsError(analyticsErrorInteractor, args.elementId, ApiMethod.PURCHASE)
            .catch { error ->
                showPurchaseError(
                    error, args, product, PaymentMethodType.LINKED_SPASIBO,
                    navigator, analyticsInteractor, purchaseErrorConverter,
                )
            }
            .collect { transaction ->
                val offer = paymentMethodData.value?.data
                analyticsInteractor.trackSberbankComplete(
                    args.elementId, product.id, transaction, offer?.bonusBalance ?: 0, if (withBonuses) bonuses else 0
                )
                withContext(Dispatchers.Main) { (navigator as PaymentScreenNavigator).showPurchaseOpener() }
            }
    }

    /** Back to the list of payment methods. */
    fun onBack() {
        (navigator as PaymentScreenNavigator).backFromPayment()
    }
}
