package ru.fenvinor.feature.payment.tv.presentation.dialogs

import app.core.viewmodel.BaseViewModel
import app.payment.tv.navigation.PaymentScreenListener
import toothpick.InjectConstructor

/**
 * Holds the payment listener for the attach-card confirmation dialog.
 */
@InjectConstructor
class ConfirmAttachNewCardViewModel(private val dependencies: PaymentScreenListener) : BaseViewModel() {
}
