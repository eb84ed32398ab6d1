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

}
