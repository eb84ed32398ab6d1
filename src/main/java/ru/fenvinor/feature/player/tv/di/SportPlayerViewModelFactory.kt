/*
 * Builds sport player view models from injected collaborators plus the SavedStateHandle of each
 * request. Unlike the movie factory, it is public and takes the on-air repository instead of the
 * content-card, user-info and server-time sources. The seven injected instances are reused for
 * every view model it creates.
 */
package ru.fenvinor.feature.player.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.resources.ResourceManager
import app.core.viewmodel.factory.ViewModelFactory
import app.player.behaviour.PlayerDelegate
import app.player.ui.factory.PlayerNavigator
import player.controls.state.ControlsState
import app.domain.media.SportPlayableItem
import app.menu.repository.OnAirRepository
import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate
import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import toothpick.InjectConstructor

@InjectConstructor
class SportPlayerViewModelFactory(
    private val resources: ResourceManager,
    private val useCase: PlaybackUseCase,
    private val dependencies: PlayerNavigator,
    private val sportFeatureInteractor: SportFeatureInteractor,
    private val onAirRepository: OnAirRepository,
    private val playerBehaviour: PlayerDelegate<SportPlayableItem, ControlsState>,
    private val accessAgeDelegate: AccessAgeDelegate
) : ViewModelFactory<SportPlayerViewModel> {

    /**
     * Arguments are positional, so their order has to match the SportPlayerViewModel constructor;
     * the handle, passed last, is the only value that changes between calls.
     */
    override fun create(handle: SavedStateHandle): SportPlayerViewModel = SportPlayerViewModel(
        resources,
        useCase,
        dependencies,
        sportFeatureInteractor,
        onAirRepository,
        playerBehaviour,
        accessAgeDelegate,
        handle
    )
}
