/*
 * Runs a TV login flow: it checks a phone number and sends an SMS code to it, exchanges the code
 * for a login, then loads the top menu before opening the main screen. Each step reports progress
 * through phoneState or codeState as loading, error or complete states, and it moves between
 * screens through dependency.router. When a step fails, loadError records that step and its input
 * so that retry() can repeat it. phoneNumber is set only after an SMS has gone out, and login(),
 * refreshCode() and the init collector use it to tell whether a phone is confirmed.
 */
package ru.fenvinor.feature.login.tv.presentation

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.exception.IncorrectPhoneNumberException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.usecase.login.TvLoginFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker

import timber.log.Timber
import toothpick.InjectConstructor

import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.image.loader.wrapErrors
import app.keyboard.assets.KeyboardAssetLoader
import app.login.di.LoginDependencies
import app.view.extensions.completeState
import app.view.extensions.errorState
import app.view.extensions.loadingState
import app.menu.repository.LoginContentSource

/**
 * uiCallCenter is read only here, to fill the two call-center fields once.
 */
@InjectConstructor
class LoginViewModel(
    val sendCodeRepository: LoginContentSource,
    val loginUseCase: TvLoginFeatureFacade,
    val configModel: ConfigModel,
    val keyboardProvider: KeyboardAssetLoader,
    val dependency: LoginDependencies,
    val phoneChecker: EnteredPhoneChecker,
    val allErrorConverter: AllErrorConverter,
    uiCallCenter: UiCallCenter
) : BaseViewModel() {

    val phoneState = MutableLiveData<LiveEvent>()
    val codeState = SingleLiveEvent<LiveEvent>()
    val callCenterPhone: String = uiCallCenter.formatPhoneWithRegion()
    val callCenterLink: String = uiCallCenter.configText
    var phoneNumber = MutableLiveData<String>()
    /**
     * It is written from catch blocks of launched coroutines, including ones on Dispatchers.IO,
     * and read by retry(). A null value means no failed step is waiting.
     */
    @Volatile var loadError: LoginState? = null

    init {
        // Each emission of the service flow takes the same branch as refreshCode(): it resends to
        // the confirmed phone, or opens the phone screen when there is none.
        launch {
            dependency.lazyService.value
                .flow()
                .collect {
                    val phone = phoneNumber.value
                    if (phone != null) {
                        checkAndSendSmsToPhone(phone)
                    } else {
                        openPhoneScreen()
                    }
                }
        }
    }

    fun retry() {
        // For example, a failed send to a phone leaves SendSmsError(phone), so retry() checks that
        // same phone again and resends to it. A null value is only logged.
        when (val error = loadError) {
            is LoginState.SendSmsError -> checkAndSendSmsToPhone(error.phone)
            is LoginState.LoginError -> login(error.code)
            is LoginState.OpenMain -> openMain()
            else -> Timber.e(IllegalStateException("Trying to retry with loadError = null"))
        }
    }


    fun openPhoneScreen() {
        dependency.router.openAuth()
    }

    /**
     * Sends the SMS code again to the confirmed phone, or opens the phone screen when none has been
     * confirmed yet.
     */
    fun refreshCode() {
        val phone = phoneNumber.value
        if (phone != null) {
            checkAndSendSmsToPhone(phone)
        } else {
            openPhoneScreen()
        }
    }

    fun checkAndSendSmsToPhone(phone: String) {
        // A phone of invalid length stops here. No request goes out, and loadError keeps its
        // previous value.
        if (phoneChecker.isPhoneLengthValid(phone).not()) {
                return phoneState.errorState(IncorrectPhoneNumberException())
        }
        phoneState.loadingState()
        launch(Dispatchers.IO) {
            // The error is cleared as soon as the attempt starts, so a stale step can't be retried
            // after a new send begins. An error caught below ends the flow, and map never runs.
            flowOf(phone)
                .onEach { loadError = null }
                .flatMapConcat { sendCodeRepository.sendSms(it, false) }
                .wrapErrors(allErrorConverter)
                .catch { error ->
                    phoneState.errorState(error)
                    loadError = LoginState.SendSmsError(phone)
                }
                .map {
                    // phoneNumber and the router are touched on the main thread, and only after
                    // sendSms has emitted.
                    withContext(Dispatchers.Main) {
                        phoneNumber.value = phone
                        phoneState.completeState()
                        // The code went out: on to the code screen.
                        dependency.router.openCode()
                    }
                }
                .collect()
        }
    }

    fun login(code: String) {
        // With no confirmed phone, the user goes back to the auth screen. A code of any other
        // length is ignored, and no state changes.
        phoneNumber.value?.let {
            // SMS codes are five characters long
            if (code.length == 5) {
                codeState.loadingState()
                launch(Dispatchers.IO) {
                    loginUseCase.login(it, code)
                        .wrapErrors(allErrorConverter)
                        .catch { error ->
                            codeState.errorState(error)
                            loadError = LoginState.LoginError(code)
                        }
                        .collect {
                            openMain()
                        }
                }
            }
        } ?: dependency.router.backToAuth()
    }

    /** Typing the code again clears the last error shown for it. */
    fun onCodeChanged(code: String) {
        // Only an error is cleared. A loading or complete state is left as it is.
        if (codeState.value is LiveEvent.ErrorEvent) codeState.completeState()
    }

    /** The five digits are in: log in with them. */
    fun onCodeFilled(code: String) = login(code)

    /**
     * A status error on the code screen (118) belongs to the phone: back to the phone screen,
     * which shows its own message for it.
     */
    fun onScreenApiStatusError(error: ScreenApiStatusException) {
        phoneState.errorState(allErrorConverter.convertError(error))
        dependency.router.backToAuth()
    }

    /**
     * notifyLoggedIn() runs before the menu loads, and it runs again each time retry() repeats
     * this step. A failed menu load shows its error on the code screen.
     */
    fun openMain(): Job {
        return launch {
            dependency.notifyLoggedIn()
            dependency.topMenuRepository().loadTopMenu()
                .wrapErrors(allErrorConverter)
                .catch { error ->
                    codeState.errorState(error)
                    loadError = LoginState.OpenMain
                }
                .collect {
                    codeState.completeState()
                    withContext(Dispatchers.Main) { dependency.openMainScreen() }
                }
        }
    }

    companion object {}

    // The step that failed last; retry() repeats it
    sealed class LoginState {
        data class SendSmsError(val phone: String) : LoginState()
        data class LoginError(val code: String) : LoginState()
        object OpenMain : LoginState()
    }
}
