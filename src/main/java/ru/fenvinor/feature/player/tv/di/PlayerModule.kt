/*
 * Wires the TV player feature into Toothpick, covering the view model factory, the player view
 * models, delegates, repositories and a source pair of two player setups. Most repositories and
 * the error converter are singletons, while delegates and the observer get a new instance per
 * injection. The source pair comes from a nested provider that builds both setups from config and
 * device info.
 */
package ru.fenvinor.feature.player.tv.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.factory.ViewModelFactory
import app.viewmodel.scope.ScopeViewModelFactory
import app.content.sport.SportFlagObserver
import ru.fenvinor.feature.player.common.presentation.converters.PlaybackErrorConverter
import app.player.behaviour.PlayerDelegate
import app.player.behaviour.PlayerObserver
import app.player.ui.scope.PlayerScopeProvider
import player.controls.state.ControlsState
import player.controls.state.PlaybackInfo
import app.analytics.EventMarker
import app.domain.media.SportPlayableItem
import app.menu.repository.ContentCardRepository
import app.menu.repository.DeviceInfo
import app.menu.repository.OnAirRepository
import app.menu.repository.PlayerRepository
import app.menu.repository.UserInfoRepository
import app.menu.repository.settings.SettingsSportRepository
import javax.inject.Provider
import player.config.PlayerConfig
import player.failover.SourcePair
import player.setup.PlayerSetup
import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl
import ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel
import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel
import ru.fenvinor.feature.player.tv.presentation.SportPlayerViewModel
import ru.fenvinor.feature.player.tv.presentation.converters.PlaybackErrorConverterImpl
import ru.fenvinor.feature.player.tv.presentation.delegates.PlayerBehaviourDelegateImpl
import ru.fenvinor.feature.player.tv.presentation.dialogs.ContinueWatchViewModel
import ru.fenvinor.sdk.data.repository.ContentCardRepositoryImpl
import ru.fenvinor.sdk.data.repository.OnAirRepositoryImpl
import ru.fenvinor.sdk.data.repository.PlayerRepositoryImpl
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsSportRepositoryImpl
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import toothpick.InjectConstructor
import toothpick.config.Module
import toothpick.ktp.binding.bind

class PlayerModule : Module() {

    init {
        // The Android factory resolves view models from whatever scope PlayerScopeProvider returns
        // when asked, through a method reference, so the scope is looked up at creation time
        // rather than fixed here.
        bind<ViewModelProvider.Factory>()
            .toInstance(ScopeViewModelFactory(PlayerScopeProvider.INSTANCE::getScope))

        // Bare bindings with no target let Toothpick build these view models through their own
        // injectable constructors.
        bind<MoviePlayerViewModel>()
        bind<SportPlayerViewModel>()
        bind<EpisodesViewModel>()
        bind<ContinueWatchViewModel>()

        // Unscoped, so each injection of PlayerObserver gets its own delegate instance.
        bind<PlayerObserver>().toClass<PlayerHolderDelegateImpl>()
        bind<PlaybackErrorConverter>().toClass<PlaybackErrorConverterImpl>().singleton()

        bind<PlayerRepository>().toClass<PlayerRepositoryImpl>().singleton()
        bind<SettingsSportRepository>().toClass<SettingsSportRepositoryImpl>().singleton()
        bind<UserInfoRepository>().toClass<UserInfoRepositoryImpl>().singleton()

        // providesSingleton makes the scope keep the first SourcePair the provider returns, so
        // both player setups are built once per scope and then shared.
        bind<SourcePair>().toProvider(PlayerManagerHolderProvider::class).providesSingleton()

        // Movie and sport players each get their own delegate binding, keyed by playable item and
        // state type, and neither is a singleton.
        bind<PlayerDelegate<MoviePlayableItem, PlaybackInfo>>()
            .toClass<PlayerBehaviourDelegateImpl<MoviePlayableItem, PlaybackInfo>>()

        bind<PlayerDelegate<SportPlayableItem, ControlsState>>()
            .toClass<PlayerBehaviourDelegateImpl<SportPlayableItem, ControlsState>>()

        bind<OnAirRepository>().toClass<OnAirRepositoryImpl>().singleton()
        bind<ContentCardRepository>().toClass<ContentCardRepositoryImpl>().singleton()

        bind<ViewModelFactory<*>>().toClass<MoviePlayerViewModelFactory>()
        bind<ViewModelFactory<*>>().toClass<SportPlayerViewModelFactory>()

        // A single instance is created when the module is built and shared by every injection of
        // SportFlagObserver.
        bind<SportFlagObserver>().toInstance(SportFlagObserver())
    }

    /**
     * Supplies the SourcePair bound above and is itself created by the generated factory, which
     * reads these four values from the scope.
     */
    @InjectConstructor
    internal class PlayerManagerHolderProvider(
        private val config: ConfigModel,
        private val deviceInfo: DeviceInfo,
        private val analytics: EventMarker,
        private val context: Context
    ) : Provider<SourcePair> {
        override fun get(): SourcePair {
            val contents = SourcePair()
            // Each setup is filled in only when the new SourcePair does not already carry one.
            if (contents.primarySetup == null) {
                // The primary setup uses the media pre-source URL, while the secondary one uses
                // the trailer URL; both share the user agent and the position-save timeout.
                contents.primarySetup = PlayerSetup(
                    PlayerConfig(
                        config.preMediaSourceUrl,
                        deviceInfo.userAgent,
                        config.playerPositionSaveTimeout
                    ),
                    analytics,
                    context
                )
            }

            if (contents.secondarySetup == null) {
                contents.secondarySetup = PlayerSetup(
                    PlayerConfig(
                        config.preTrailerSourceUrl,
                        deviceInfo.userAgent,
                        config.playerPositionSaveTimeout
                    ),
                    analytics,
                    context
                )
            }
            return contents
        }
    }
}
