/*
 * Gives the logout screen a LogoutPerformer and cancels that performer's Job when the view model
 * is cleared, stopping its pending work.
 */
package ru.fenvinor.feature.settings.tv.presentation.logout

import app.core.viewmodel.BaseViewModel
import toothpick.InjectConstructor
import kotlinx.coroutines.cancel

@InjectConstructor
class SettingsLogoutViewModel(
    val logoutPerformer: LogoutPerformer
) : BaseViewModel() {

    override fun onCleared() {
        super.onCleared()
        logoutPerformer.coroutineContext.cancel()
    }
}
