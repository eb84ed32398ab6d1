package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.core.viewmodel.BaseViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import settings.payments.phone.result.PhoneChangeResult
import toothpick.InjectConstructor

/**
 * ViewModel для диалога ошибки,
 * который показывается если номер телефона уже зарегистрирован.
 */
@InjectConstructor
internal class AddPhoneAlreadyRegisteredErrorViewModel(internal val dialogsCallback: AddPhoneDialogsCallback) : BaseViewModel() {

    /** Back to the phone entry for another number. */
    fun onChangeNumberClick() {
        dialogsCallback.offer(PhoneChangeResult.Loading)
    }

    /** The add-phone flow ends with the phone unchanged. */
    fun onCancelClick() {
        dialogsCallback.offer(PhoneChangeResult.Cancelled)
    }
}
