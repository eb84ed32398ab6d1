package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.core.viewmodel.BaseViewModel
import app.settings.tv.binding.FeatureComponent

import toothpick.InjectConstructor

/**
 * Holds no state or logic and only carries the injected dependencies.
 */
@InjectConstructor
class UnbindCardDialogViewModel(

    private val dependencies: FeatureComponent,
): BaseViewModel()
