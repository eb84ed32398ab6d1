package ru.fenvinor.feature.login.tv.presentation

import app.login.di.LoginDependencies
import app.core.viewmodel.BaseViewModel
import toothpick.InjectConstructor

/**
 * View-model for Enter code error
 */
@InjectConstructor
class EnterCodeErrorViewModel(
    private val dependencies: LoginDependencies
) : BaseViewModel() {

    /** Set to true when the user asks for a new code: the login goes back to its phone screen. */
    val phoneState = PhoneState()

    inner class PhoneState {
        fun set(backToPhone: Boolean) {
            if (backToPhone) dependencies.router.backToAuth()
        }
    }
}
