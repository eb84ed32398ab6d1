package ru.fenvinor.feature.player.tv.presentation.dialogs

import app.core.viewmodel.BaseViewModel
import app.player.ui.factory.PlayerNavigator
import toothpick.InjectConstructor

/**
 * The continue-watch dialog's view model: hands the viewer's answer to the player through the
 * navigator's answer channel.
 */
@InjectConstructor
internal class ContinueWatchViewModel(val dependencies: PlayerNavigator) : BaseViewModel() {

    /** Resumes from the saved position. */
    fun continuePlaying() {
        dependencies.featureRouter.postValue(false)
    }

    /** Starts the item again from its beginning. */
    fun playFromStart() {
        dependencies.featureRouter.postValue(true)
    }
}
