/*
 * Backs a payments settings screen: billingAccountData reloads the billing account each time
 * trigger emits, and init starts collectors on four flows from SettingsFeature. Card ids from two
 * of those flows go to unbindCreditCard, which finds the matching card in the loaded account,
 * clears the cached account and removes the card. On success, CreditCardUnbindCollector reports
 * the removal, calls reloadUser and may call linkPaymentMethod. Any unbind that arrives before a
 * Success account is loaded is dropped.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.settings.payments.onUnbindCardErrorAwait
import kotlinx.coroutines.withContext
import app.image.loader.wrapErrors as toAllResource
import ru.fenvinor.core.livedata.extensions.clearValue
import app.view.extensions.switchMapLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource as ContentEvent
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import ru.fenvinor.feature.payment.tv.presentation.purchase.analytics.trackPaymentAction
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.activation.phone.ActivationResultCache
import app.activation.phone.PhoneNumberCache
import app.activation.phone.PromocodeCache
import app.analytics.EventMarker
import app.analytics.payment.PaymentAction
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.domain.download.BillingAccount
import app.domain.download.Card
import app.menu.repository.PaymentRepository
import app.menu.repository.UserInfoRepository
import ru.fenvinor.sdk.domain.usecase.GetSberAvailableUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
class SettingsPaymentsViewModel(
    val getSberAvailableUseCase: GetSberAvailableUseCase,
    val userInfoRepository: UserInfoRepository,
    val paymentRepository: PaymentRepository,
    val dependencies: FeatureComponent,
    val analytics: EventMarker,
    val allErrorConverter: AllErrorConverter,
) : BaseViewModel() {

    @Volatile
    var unbindState: UnbindState? = null

    val sberAvailable: MutableLiveData<ContentEvent<Boolean>> = MutableLiveData()

    /**
     * Built on first access; each trigger value maps to a new MutableLiveData that
     * getBillingAccount().dispatchTo fills.
     */
    val billingAccountData: LiveData<ContentEvent<BillingAccount>> by lazy {
        trigger.switchMapLiveData { MutableLiveData<ContentEvent<BillingAccount>>().also { userInfoRepository.getBillingAccount().dispatchTo(it) } }
    }

    val events = SingleLiveEvent<LiveEvent>()
    val selectedCard = SingleLiveEvent<Card>()
    val errorMessage = SingleLiveEvent<String>()
    val title: LiveData<String> = MutableLiveData<String>()

    /**
     * Also called on the main thread by CreditCardUnbindCollector when a removal should be
     * followed by binding a new card.
     */
    fun linkPaymentMethod(paymentMethod: PaymentMethodType) {
        if (paymentMethod.isSpasibo) {
            analytics.trackPaymentAction(PaymentAction.LINK_SPASIBO)
        } else {
            analytics.trackPaymentAction(PaymentAction.LINK_CARD)
        }
        (dependencies as SettingsFeature).navigateToBindNewCard(paymentMethod)
    }

    /**
     * Each collector casts dependencies to SettingsFeature, so a FeatureComponent of any other
     * type throws ClassCastException here.
     */
    init {

        launch {
            ((dependencies as SettingsFeature).profileInteractor.value as ActivationResultCache).flow()
                .collect { reloadUser() }
        }

        // Ids from this flow are unbound without binding a new card afterwards.
        launch {
            ((dependencies as SettingsFeature).bonusApi.value as PhoneNumberCache).flow()
                .collect { unbindCreditCard(it, false) }
        }

        // Ids from this flow are unbound and then a new card of the same payment method is bound.
        launch {
            ((dependencies as SettingsFeature).promocodeCache.value as PromocodeCache).flow()
                .collect { unbindCreditCard(it, true) }
        }

        launch {
            (dependencies as SettingsFeature).getNavigationApi().flow()
                .collect { refresh() }
        }
    }

    /**
     * Runs on IO; the empty catch swallows errors, so a failed reload simply skips refresh().
     */
    suspend fun reloadUser() = withContext(Dispatchers.IO) {
        userInfoRepository.reloadUserPayments().toAllResource(allErrorConverter)
            .catch { }
            .collect { refresh() }
    }

    suspend fun unbindCreditCard(creditCardId: String, bindNewCard: Boolean) {
        // Returns without doing anything while the account is loading or failed, or after
        // clearValue below until a reload sets it again.
        val billingAccount = (billingAccountData.value as? ContentEvent.Success)?.data ?: run {
            return
        }
        // Only one of the account's own cards can be unbound
        val unbindCard: Card =
            when (creditCardId) {
                // A missing card has a null id, which never equals the non-null creditCardId, so
                // that branch cannot match.
                billingAccount.card?.id -> billingAccount.card
                billingAccount.sberCard?.id -> billingAccount.sberCard
                else -> null
            } ?: return
        (billingAccountData as MutableLiveData<ContentEvent<BillingAccount>>).clearValue()

        // Errors go to onUnbindCardErrorAwait on Main with the original id and flag; each success
        // value runs the collector.
        paymentRepository.removeCreditCard(unbindCard.id, unbindCard.paymentMethod)
            .toAllResource(allErrorConverter)
            .catch { withContext(Dispatchers.Main) { onUnbindCardErrorAwait(it, creditCardId, bindNewCard) } }
            .collect(CreditCardUnbindCollector(unbindCard, this, bindNewCard))
    }

    sealed class UnbindState {

        data class UnbindCreditCardError(val cardId: String, val bindNewCard: Boolean) : UnbindState()

        object IdleState : UnbindState()

        object SuccessState : UnbindState()
    }

}
