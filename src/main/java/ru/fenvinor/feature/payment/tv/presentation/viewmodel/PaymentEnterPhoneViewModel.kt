package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import x0.a.o.j.marker.Marker
import app.core.viewmodel.BaseViewModel
import app.error.screen.ScreenException
import kotlinx.coroutines.launch
import payment.tv.coroutines.PaymentEnterPhoneInitAction
import payment.tv.coroutines.PaymentEnterPhoneSmsAction
import app.domain.payment.CommissionInfo
import app.billing.product.Product
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.args.PaymentScreenArgs
import app.keyboard.assets.KeyboardAssetLoader
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker
import toothpick.InjectConstructor

@InjectConstructor
class PaymentEnterPhoneViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    private val dependency: PaymentScreenListener,
    val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    val keyboardProvider: KeyboardAssetLoader,
    private val phoneChecker: EnteredPhoneChecker,
    private val resourceManager: Marker,
    config: ConfigModel,
) : BaseViewModel() {

    /**
     * Starts out holding the SMS purchase fee range from config, so the screen can show fees
     * before any other update.
     */
    val stateLiveData: MutableLiveData<CommissionInfo> = MutableLiveData<CommissionInfo>()
        .also { it.postValue(CommissionInfo(config.purchaseSmsMinFee, config.purchaseSmsMaxFee)) }

    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * args and product must be assigned before use; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: PaymentScreenArgs
    var product: Product? = null

    /** The top-up amount when the phone pays a top-up instead of a product. */
    var amount: Int = 0
    /**
     * Mutable attempt counter; it starts at zero and nothing here limits or resets it.
     */
    var retryCount = 0

    /** The payment flow's navigation, as the screen opens the next step with it. */
    val dependencies: PaymentScreenListener
        get() = dependency

    /**
     * Takes the screen's arguments (a product, or a top-up [amount] without one) and reports that
     * the SMS confirmation is shown.
     */
    fun init(args: PaymentScreenArgs, product: Product?, amount: Int) {
        this.args = args
        this.product = product
        this.amount = amount
        launch { PaymentEnterPhoneInitAction(this@PaymentEnterPhoneViewModel, product)() }
    }

    /**
     * Checks the typed [phone] (a valid Russian number is needed): a wrong one shows its error and
     * gives false; a right one clears the error, is reported as confirmed and gives true.
     */
    fun sendContinue(phone: String): Boolean {
        try {
            phoneChecker.validatePhone(phone, true)
        } catch (error: ScreenException) {
            errorLiveData.postValue(error.title)
            return false
        }
        errorLiveData.postValue(null)
        launch { PaymentEnterPhoneSmsAction(this@PaymentEnterPhoneViewModel)() }
        return true
    }

    /** Another payment method is wanted: back to the choice of methods. */
    fun sendToggleOkkoAccount() {
        dependency.backFromPayment()
    }
}
