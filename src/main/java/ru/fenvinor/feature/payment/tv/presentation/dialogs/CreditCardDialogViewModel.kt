/*
 * A view model built by injection from the payment flow's navigation and the repeat-submit event.
 * It declares no members of its own.
 */
package ru.fenvinor.feature.payment.tv.presentation.dialogs

import app.core.viewmodel.BaseViewModel
import app.payment.tv.navigation.PaymentScreenListener
import toothpick.InjectConstructor

@InjectConstructor
class CreditCardDialogViewModel(
    private val dependencies: PaymentScreenListener,
    generalErrorRepeatLiveData: RepeatSubmitMessageLiveData
) : BaseViewModel() {
}
