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
import kotlinx.coroutines.flow.collect
import app.error.screen.ScreenException
import settings.payments.phone.result.PhoneChangeResult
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
    lateinit var type: ActivationState
    val callCenterTitle: String = uiCallCenter.formatPhoneWithRegion()
    val callCenterPhone: String = uiCallCenter.configText

    override fun getContent(): KeyboardAssetLoader = keyboardProvider

    override fun onFillUpFinished(result: String) {
        enteredCode = result
    }

    /** The code typed on the keyboard so far. */
    @Volatile
    var enteredCode: String = ""

    /** Whether a request runs, for the dialog's progress. */
    val loading = MutableLiveData<Boolean>()

    /** The error line of the dialog: a refused code's message, or null to hide it. */
    val error = MutableLiveData<String?>()

    /** The add-phone dialogs' result channel, which AddPhoneFragment follows. */
    val resultBus: AddPhoneDialogsCallback get() = dialogsCallback

    /** What failed last, so that a retry repeats it. */
    @Volatile
    var loadError: LoadError? = null

    val supportPhone: String get() = callCenterTitle
    val supportEmail: String get() = callCenterPhone

    /** Sends the SMS code again to the phone of [type]; a failure shows in the error line. */
    suspend fun sendCode() {
        loading.postValue(true)
        sendCodeRepository.sendSms(type.phone.orEmpty(), true)
            .wrapErrors(converter = allErrorConverter)
            .catch { cause -> error.postValue((cause as? ScreenException)?.title ?: cause.message) }
            .collect { error.postValue(null) }
        loading.postValue(false)
    }

    /** Checks the code typed so far. */
    fun onContinueClick() = checkCode(enteredCode)

    /** Checks [code]: the phone of [type] is set on the profile with it. */
    fun checkCode(code: String) {
        loadError = LoadError.CheckCode(code)
        onSmsCodeContinueClick(code)
    }

    /** Back to the phone entry. */
    fun onChangeNumberClick() {
        resultBus.offer(PhoneChangeResult.Loading)
    }

    fun onCancelClick() {
        resultBus.offer(PhoneChangeResult.Cancelled)
    }

    sealed class LoadError {
        data class CheckCode(val code: String) : LoadError()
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
