package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.core.viewmodel.BaseViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import toothpick.InjectConstructor

/**
 * ViewModel для диалога ошибки,
 * который показывается если номер телефона уже зарегистрирован.
 */
@InjectConstructor
internal class AddPhoneAlreadyRegisteredErrorViewModel(internal val dialogsCallback: AddPhoneDialogsCallback) : BaseViewModel()
