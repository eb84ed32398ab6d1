package ru.fenvinor.feature.main.tv.presentation

import app.core.viewmodel.BaseViewModel
import app.di.AppScopes
import app.navigation.MainNavigation
import app.main.tv.di.MainTvDependencies
import toothpick.InjectConstructor

/**
 * The dependencies are held by the view model and are not read by any of its own members.
 */
@InjectConstructor
class MainExitDialogViewModel(
    private val mainFeatureDependencies: MainTvDependencies,
) : BaseViewModel() {

    /** The dialog's OK: goes back on the root navigation, which leaves the app from the main screen. */
    fun back() = AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java).back()
}
