/*
 * Builds movie player view models from constructor-injected collaborators plus a SavedStateHandle
 * supplied per request. The injector resolves the nine long-lived dependencies once, when the
 * factory itself is created. Each create call then passes those same instances, together with the
 * handle it receives, to a new MoviePlayerViewModel. As a result, every view model made by one
 * factory shares the same delegate, repositories and use cases.
 */
package ru.fenvinor.feature.player.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.resources.ResourceManager
import app.core.viewmodel.factory.ViewModelFactory
import app.player.behaviour.PlayerDelegate
import app.player.ui.factory.PlayerNavigator
import player.controls.state.PlaybackInfo
import app.menu.repository.UserInfoRepository
import ru.fenvinor.feature.player.common.presentation.delegates.accessage.AccessAgeDelegate
import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import toothpick.InjectConstructor

@InjectConstructor
internal class MoviePlayerViewModelFactory(
    private val resources: ResourceManager,
    private val playbackUseCase: PlaybackUseCase,
    private val contentCardFeatureFacade: ContentCardFeatureFacade,
    private val userInfoRepository: UserInfoRepository,
    private val getServerTimeUseCase: GetServerTimeUseCase,
    private val sportFeatureInteractor: SportFeatureInteractor,
    private val dependencies: PlayerNavigator,
    private val playerBehaviour: PlayerDelegate<MoviePlayableItem, PlaybackInfo>,
    private val accessAgeDelegate: AccessAgeDelegate
) : ViewModelFactory<MoviePlayerViewModel> {

    /**
     * Arguments are positional, so their order has to match the MoviePlayerViewModel constructor
     * exactly; the handle, passed last, is the only argument that differs between calls.
     */
    override fun create(handle: SavedStateHandle): MoviePlayerViewModel = MoviePlayerViewModel(
        resources,
        playbackUseCase,
        contentCardFeatureFacade,
        userInfoRepository,
        getServerTimeUseCase,
        sportFeatureInteractor,
        dependencies,
        playerBehaviour,
        accessAgeDelegate,
        handle
    )
}
