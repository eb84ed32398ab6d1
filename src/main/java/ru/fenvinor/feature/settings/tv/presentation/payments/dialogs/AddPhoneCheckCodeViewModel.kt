package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.activation.ActivationState
import app.analytics.EventMarker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.image.loader.wrapErrors
import app.keyboard.assets.KeyboardAssetLoader
import app.mapper.toRequestPhone
import app.mapper.trackAnalyticsError
import app.menu.repository.LoginContentSource
import app.menu.repository.MenuRepository
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.ui.dialog.KeyboardCallback
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter
import sdk.api.methods.ApiMethod
import toothpick.InjectConstructor

@InjectConstructor
internal class AddPhoneCheckCodeViewModel(
    internal val keyboardProvider: KeyboardAssetLoader,
    internal val sendCodeRepository: LoginContentSource,
    private val dependencies: FeatureComponent,
    val dialogsCallback: AddPhoneDialogsCallback,
    private val allErrorConverter: AllErrorConverter,
    private val analytics: EventMarker,
    uiCallCenter: UiCallCenter,
) : BaseViewModel(), KeyboardCallback {

    internal val sendResult = MutableLiveData<LiveEvent>()
    internal val checkResult = MutableLiveData<LiveEvent>()
    /**
     * Must be assigned before onSmsCodeContinueClick runs; otherwise reading it throws.
     */
    private lateinit var type: ActivationState
    val callCenterTitle: String = uiCallCenter.formatPhoneWithRegion()
    val callCenterPhone: String = uiCallCenter.configText

    override fun getContent(): KeyboardAssetLoader = keyboardProvider

    override fun onFillUpFinished(result: String) {
    }

    fun onSmsCodeContinueClick(code: String) {
        // A null or empty phone makes the click a no-op, so no request is sent without a number.
        val phone = type.phone.orEmpty()
        if (phone.isEmpty()) return
        launch {
            val phoneOrCode = type.phone?.toRequestPhone() ?: ""
            // The cast assumes the injected component is a SettingsFeature; any other
            // implementation throws ClassCastException here.
            val source = ((dependencies as SettingsFeature).serviceApi.value as MenuRepository).updatePhone(
                phone = phoneOrCode,
                code = code,
                sportActivationType = if (type is ActivationState.ActivateSport) "EPL" else null
            ).trackAnalyticsError(
                analytics = analytics,
                null,
                "login",
                apiMethod = ApiMethod.LOGIN_SEND_SMS,
            )
                .wrapErrors(converter = allErrorConverter)
                .onEach {
                    state = UpdatePhoneState.UpdatePhoneError(code)
                }
                .catch { error ->
                    state = UpdatePhoneState.UpdatePhoneError(code)
                    // Rethrowing after recording state lets dispatchFrom still deliver the failure
                    // to sendResult.
                    throw error
                }
            // The flow is cold: nothing is requested until dispatchFrom collects it into
            // sendResult.
            source.dispatchTo(sendResult)
        }
    }

    sealed class UpdatePhoneState {
        data class UpdatePhoneError(val code: String) : UpdatePhoneState()
    }

    /** текущее состояние вьюМодели */
    @Volatile
    private var state: UpdatePhoneState? = null

    companion object
}
