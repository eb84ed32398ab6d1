/*
 * A callable step that switches the new-card view model's state to loading when invoked.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.view.extensions.loadingState

class CompletePaymentCoroutine(private val model: PaymentNewCardViewModel) {

    suspend operator fun invoke() {
        model.stateLiveData.loadingState()
    }
}
