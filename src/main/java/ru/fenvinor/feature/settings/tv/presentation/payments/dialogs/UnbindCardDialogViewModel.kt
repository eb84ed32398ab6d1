package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.core.viewmodel.BaseViewModel
import app.activation.phone.PhoneNumberCache
import app.settings.tv.binding.FeatureComponent
import app.di.AppScopes

import toothpick.InjectConstructor

/**
 * Holds no state; unbinding a card goes through the settings scope's card id channel.
 */
@InjectConstructor
class UnbindCardDialogViewModel(

    private val dependencies: FeatureComponent,
): BaseViewModel() {

    /**
     * Hands the card id to the payments settings screen (its view model collects this channel),
     * which unbinds the card without binding a new one.
     */
    fun unbindCard(creditCardId: String?) {
        creditCardId?.let { AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(PhoneNumberCache::class.java).offer(it) }
    }
}
