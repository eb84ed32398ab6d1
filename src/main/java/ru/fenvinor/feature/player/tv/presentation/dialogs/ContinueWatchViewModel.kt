package ru.fenvinor.feature.player.tv.presentation.dialogs

import app.core.viewmodel.BaseViewModel
import app.player.ui.factory.PlayerNavigator
import toothpick.InjectConstructor

/**
 * Holds the player navigator for the continue-watch dialog; it declares no state or logic of its
 * own.
 */
@InjectConstructor
internal class ContinueWatchViewModel(private val dependencies: PlayerNavigator) : BaseViewModel()
