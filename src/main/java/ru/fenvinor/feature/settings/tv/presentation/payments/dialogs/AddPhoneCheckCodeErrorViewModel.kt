package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.activation.ActivationState
import app.core.viewmodel.BaseViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import settings.payments.phone.result.PhoneChangeResult
import toothpick.InjectConstructor

/**
 * Error dialog shown after a failed SMS code check; its result goes back through the shared
 * dialogs callback.
 */
@InjectConstructor
internal class AddPhoneCheckCodeErrorViewModel(
        internal val dialogsCallback: AddPhoneDialogsCallback
) : BaseViewModel() {
    /**
     * Must be assigned before first read, or access throws UninitializedPropertyAccessException.
     */
    internal lateinit var type: ActivationState

    /** The code entry opens again for the same phone, with the code already sent. */
    fun onRepeatClick() {
        dialogsCallback.offer(PhoneChangeResult.PhoneUpdated(type.phone.orEmpty()))
    }

    /** The code entry opens again and a new code is sent to the phone. */
    fun onResendCodeClick() {
        dialogsCallback.offer(PhoneChangeResult.PhoneUpdated(type.phone.orEmpty(), needRepeatSendCode = true))
    }
}
