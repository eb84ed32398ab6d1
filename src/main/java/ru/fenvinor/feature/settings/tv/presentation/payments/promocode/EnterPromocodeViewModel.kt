/*
 * Handles promocode entry. On construction it loads a keyboard set and exposes it through
 * keyboardState. activatePromocode first logs the entered code. It then runs the activation use
 * case, whose errors are tracked against the enter-promocode API method, converted by the error
 * converter, logged as a dialog error and rethrown. Each emitted offer is logged as a promocode
 * attribute change and as an activation carrying its offer id. The result is then published to
 * activationResult.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.dialog.DialogAction
import app.analytics.payment.LinkTarget
import app.analytics.payment.PaymentAction
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.download.PromocodeInfo
import app.image.loader.wrapErrors
import app.keyboard.assets.KeyboardAssetLoader
import app.mapper.trackAnalyticsError
import app.mapper.trackDialogAction
import app.ui.dialog.KeyboardCallback
import ui.keyboard.model.RusEngKeyboardModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

import ru.fenvinor.sdk.domain.usecase.ActivatePromocodeUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter

import sdk.api.methods.ApiMethod
import sdk.api.screens.screenPath
import sdk.api.screens.settingsScreen

import toothpick.InjectConstructor

@InjectConstructor
class EnterPromocodeViewModel(
    private val activatePromocodeUseCase: ActivatePromocodeUseCase,
    private val errorConverter: AllErrorConverter,
    private val keyboardProvider: KeyboardAssetLoader,
    val analytics: EventMarker,
    uiCallCenter: UiCallCenter,
) : BaseViewModel(),
    KeyboardCallback {

    val activationResult = MutableLiveData<Resource<PromocodeInfo?>>()
    val keyboardState = MutableLiveData<RusEngKeyboardModel>()
    /**
     * Read-only view of keyboardState for observers.
     */
    val keyboardStateLive: LiveData<RusEngKeyboardModel> = keyboardState

    val callCenterNumber = uiCallCenter.formatPhoneWithRegion()

    /**
     * The model is set at construction, so observers of keyboardStateLive get it as soon as they
     * subscribe.
     */
    init {
        keyboardState.value = keyboardProvider.loadKeyboardSet()
    }

    override fun getContent(): KeyboardAssetLoader {
        return keyboardProvider
    }

    /**
     * Finishing keyboard input starts nothing here; activation happens only through
     * activatePromocode.
     */
    override fun onFillUpFinished(result: String) {
    }

    fun activatePromocode(promocode: String) {
        analytics.trackDialogAction(
            DialogAction.ENTER,
            promocode,
            settingsScreen(),
        )
        // trackAnalyticsError sits upstream of wrapErrors, so it sees the error as the use case
        // raised it. The catch below sees the converted error.
        activatePromocodeUseCase
            .invoke(promocode = promocode)
            .trackAnalyticsError(
                analytics,
                triggerType = null,
                settingsScreen(),
                ApiMethod.ENTER_PROMOCODE
            )
            .wrapErrors(errorConverter)
            .catch { error ->
                // Report the failed activation, then pass the error on
                analytics.trackDialogAction(
                    DialogAction.ERROR,
                    promocode,
                    screenPath("settings"),
                )
                throw error
            }
            .onEach { offer ->
                (analytics as AnalyticsTrackerImpl).trackAttribute(
                    PaymentAction.CHANGE,
                    LinkTarget.PROMOCODE,
                    promocode
                )
                // This runs once per emitted offer. The offer may be null, and then the activation
                // event carries a null offerId.
                analytics.trackDialogAction(
                    DialogAction.ACTIVATE,
                    promocode,
                    screenPath("settings"),
                    offerId = offer?.offerId)
            }
            .dispatchTo(activationResult)
    }
}
