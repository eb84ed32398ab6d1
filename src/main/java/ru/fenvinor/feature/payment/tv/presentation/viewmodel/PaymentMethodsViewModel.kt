/*
 * Drives the choice of a payment method. init stores the element and product, posts the
 * user-agreement text, and dispatches the mapped methods flow into methodsLiveData. A chosen
 * PaymentSource is posted to selectedMethodLiveData and then routed by subtype. Some subtypes open
 * a named fragment screen through a router, the linked bonus source opens the linked-card screen,
 * and the new-card sources go to checkout through proceedWithMethod. Each route first sends a
 * select-method analytics event, so init must have set args and product before any selection.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.payment.SessionState
import app.billing.product.Product
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.tv.navigation.PaymentScreenNavigator
import payment.tv.factory.BindFragmentCreator
import payment.tv.factory.ProductFragmentCreator
import app.payment.args.PaymentScreenArgs
import app.navigation.PaymentCheckCall
import app.billing.flow.PaymentMethodsFlow
import app.menu.repository.PaymentRepository
import payment.tv.coroutines.MappedMethodsFlow
import tv.fenvinor.androidtv.R
import app.payment.sources.PaymentSource
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase
import toothpick.InjectConstructor

@InjectConstructor
class PaymentMethodsViewModel(
    val headerLiveData: PaymentHeaderLiveData,
    private val dependency: PaymentScreenListener,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val uiConverter: PaymentMethodUiConverter,
    private val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    private val resources: ResourceManager,
    private val configModel: ConfigModel,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel() {

    /**
     * Filled by the flow that init dispatches into it.
     */
    val methodsLiveData: MutableLiveData<Resource<List<PaymentSource>>> = MutableLiveData()
    val messageLiveData: MutableLiveData<String> = MutableLiveData()
    val selectedMethodLiveData: MutableLiveData<PaymentSource> = MutableLiveData()

    lateinit var args: PaymentScreenArgs
    lateinit var product: Product

    /**
     * Takes the screen's element and product, shows the user agreement and loads the methods that
     * pay for the product (with the account balance, phone and commission of this moment).
     */
    fun init(args: PaymentScreenArgs, product: Product) {
        this.args = args
        this.product = product
        // The terms URL from config fills the argument of the agreement template.
        messageLiveData.postValue(resources.getFormattedString(R.string.payment_user_agreement, configModel.termsWebUrl))
        // The repository's methods for this element and product are combined with the use case and
        // config, then mapped by uiConverter. Each init call builds and dispatches a new flow.
        MappedMethodsFlow(
            PaymentMethodsFlow(
                paymentRepository.getPaymentMethods(args.elementId, product.id),
                paymentMethodUseCase,
                product.id,
                args.elementId,
                configModel
            ),
            uiConverter
        ).dispatchTo(methodsLiveData)
    }

    /** The purchase panel's state, as the scroll listener names it. */
    fun setSessionState(state: SessionState) = publishState(state)

    /**
     * Offers the state to the checkout factory held by the navigation listener. setSessionState
     * only forwards to this method.
     */
    fun publishState(state: SessionState) {
        dependency.checkoutFactory.offer(state)
    }

    /**
     * Called directly and by the two new-card branches: it tracks the choice first, then opens
     * checkout for that method type.
     */
    fun proceedWithMethod(type: PaymentMethodType) {
        trackSelectMethod(type)
        dependency.showPaymentCheckout(args, product, type)
    }

    fun onMethodSelected(method: PaymentSource) {
        // Posted before routing, so observers get the selection whichever branch runs.
        selectedMethodLiveData.postValue(method)
        when (method) {
            is PaymentSource.OkkoAccount -> {
                trackSelectMethod(PaymentMethodType.OKKO_ACCOUNT)
                // The account-balance screen is opened by name, with a fragment creator holding
                // args and product.
                dependency.navigationTv.router.navigateTo(
                    FragmentScreen(
                        "PAYMENT_OKKO_BALANCE_SCREEN_NAME",
                        fragmentCreator = ProductFragmentCreator(args, product)
                    )
                )
            }
            is PaymentSource.BonusSource.LinkedBonusSource -> {
                // Tracked as CREDIT_CARD_AND_LINK, but this opens the linked-card screen instead
                // of checkout.
                trackSelectMethod(PaymentMethodType.CREDIT_CARD_AND_LINK)
                dependency.showPaymentLinkedCardScreen(args, product)
            }
            is PaymentSource.BonusSource.NewBonusSource -> {
                // For example, a NewBonusSource goes through proceedWithMethod with
                // CREDIT_CARD_AND_LINK, so it is tracked and then opens checkout for that type.
                proceedWithMethod(PaymentMethodType.CREDIT_CARD_AND_LINK)
            }
            is PaymentSource.MobilePhone -> {
                trackSelectMethod(PaymentMethodType.SMS)
                // The phone method opens the SMS screen by name, and BindFragmentCreator builds
                // its fragment from args and product.
                dependency.navigationTv.router.navigateTo(
                    FragmentScreen(
                        "PAYMENT_SMS_SCREEN_NAME",
                        fragmentCreator = BindFragmentCreator(args, product)
                    )
                )
            }
            is PaymentSource.CardSource.LinkedCardSource -> {
                // This branch reaches the router through a cast to PaymentScreenNavigator, so the
                // injected listener must be of that type here or a ClassCastException is thrown.
                trackSelectMethod(PaymentMethodType.LINKED_SPASIBO)
                (dependency as PaymentScreenNavigator).navigator.paymentNavigation.router.navigateTo(
                    FragmentScreen(
                        "PAYMENT_SBER_SPASIBO_SCREEN_NAME",
                        fragmentCreator = PaymentCheckCall(args, product)
                    )
                )
            }
            is PaymentSource.CardSource.NewCardSource -> {
                // A new card source goes to checkout as SPASIBO_AND_LINK, a different type from
                // the new bonus source.
                proceedWithMethod(PaymentMethodType.SPASIBO_AND_LINK)
            }
        }
    }

    fun trackSelectMethod(type: PaymentMethodType) {
        // Runs in a launched coroutine, so the navigation that follows does not wait for the
        // analytics call. args and product are read when the coroutine runs.
        launch {
            paymentAnalyticsInteractor.trackSelectMethod(args.elementId, product.id, type)
        }
    }


}
