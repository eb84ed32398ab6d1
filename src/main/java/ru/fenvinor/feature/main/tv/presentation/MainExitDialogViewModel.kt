package ru.fenvinor.feature.main.tv.presentation

import app.core.viewmodel.BaseViewModel
import app.main.tv.di.MainTvDependencies
import toothpick.InjectConstructor

/**
 * The dependencies are held by the view model and are not read by any of its own members.
 */
@InjectConstructor
class MainExitDialogViewModel(
    private val mainFeatureDependencies: MainTvDependencies,
) : BaseViewModel()
