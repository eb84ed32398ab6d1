/*
 * Takes a phone number from the TV keyboard dialog, checks it and requests an SMS code for it.
 * Progress and failure are reported on sendResult. Both the keyboard's fill-up result and the
 * Continue click store the number in phone. The click then runs validation, the SMS request,
 * analytics error tracking and error conversion as one flow on the main thread. On success,
 * sendResult becomes complete and a PhoneUpdated result goes into the shared add-phone dialogs
 * channel.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.activation.ActivationState
import app.analytics.EventMarker
import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.image.loader.wrapErrors
import app.keyboard.assets.KeyboardAssetLoader
import app.mapper.trackAnalyticsError
import app.menu.repository.LoginContentSource
import app.ui.dialog.KeyboardCallback
import app.view.extensions.completeWithValue as setComplete
import app.view.extensions.errorWithValue as setError
import app.view.extensions.loadingWithValue as setLoading
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.tv.converters.EnteredPhoneChecker
import sdk.api.methods.ApiMethod
import settings.payments.phone.result.PhoneChangeResult
import x0.a.q.n.b.c.f.purchase.PromoContent.ContactMessage
import toothpick.InjectConstructor

@InjectConstructor
internal class AddPhoneEnterPhoneViewModel(
    val keyboardProvider: KeyboardAssetLoader,
    val sendCodeRepository: LoginContentSource,
    private val resources: Marker,
    internal val dialogsCallback: AddPhoneDialogsCallback,
    private val allErrorConverter: AllErrorConverter,
    private val phoneChecker: EnteredPhoneChecker,
    private val analytics: EventMarker,
    val configModel: ConfigModel,
) : BaseViewModel(), KeyboardCallback {

    /**
     * When this is null or any state other than ActivateSport, the phone is validated without the
     * sport flag.
     */
    var type: ActivationState? = null
    var phone: String? = null
    internal val sendResult = MutableLiveData<Resource<ContactMessage>>()

    override fun getContent(): KeyboardAssetLoader = keyboardProvider

    internal val contactResourceRepository: Marker
        get() = resources

    override fun onFillUpFinished(result: String) {
        // The phone field's text as typed on the keyboard: Continue sends it.
        phone = result
    }

    fun onPhoneContinueClick(phone: String?) {
        this.phone = phone
        // On the main thread: the send's states are set on sendResult as they come.
        launch(Dispatchers.Main) {
            sendResult.setLoading()
            // This flow holds a single value, so validation and the SMS request run once per
            // click, in that order. A null phone reaches sendSms as an empty string.
            val source = flowOf(phone)
                .onEach { enteredPhone -> phoneChecker.validatePhone(enteredPhone, type is ActivationState.ActivateSport) }
                .flatMapConcat { enteredPhone -> sendCodeRepository.sendSms(enteredPhone ?: "", true) }
                .trackAnalyticsError(
                    analytics = analytics,
                    null,
                    "login",
                    apiMethod = ApiMethod.LOGIN_SEND_SMS,
                )
                .wrapErrors(converter = allErrorConverter)
                .catch { error -> sendResult.setError(error) }
            // The catch above turns any upstream error into an error state on sendResult and ends
            // the flow without a value. So this block runs only for values the send emits.
            source.collect { contact ->
                sendResult.setComplete()
                // передаём в колбэк диалогов телефон, на который отправлен код
                val item = PhoneChangeResult.PhoneUpdated(
                    updatedPhone = contact,
                )
                // Listeners on this channel receive the value the send emitted, passed as
                // updatedPhone.
                dialogsCallback.offer(item)
            }
        }
    }
}
