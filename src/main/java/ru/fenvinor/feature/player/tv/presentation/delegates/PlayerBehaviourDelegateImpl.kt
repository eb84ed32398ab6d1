/*
 * Player behaviour for the TV player that keeps all of BasePlayerBehaviour and changes only key
 * handling. Every injected collaborator is passed by name straight to the base constructor and is
 * not kept here. The single override returns true only for the release of a navigation key.
 */
package ru.fenvinor.feature.player.tv.presentation.delegates

import android.view.KeyEvent
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt
import app.core.resources.ResourceManager
import ru.fenvinor.feature.player.common.presentation.converters.PlaybackErrorConverter
import app.player.behaviour.BasePlayerBehaviour
import app.player.behaviour.PlayerObserver
import app.player.tracks.TrackStore
import app.analytics.EventMarker
import app.domain.media.MediaItem
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences
import player.failover.SourcePair
import ru.fenvinor.sdk.domain.usecase.PlaybackHistoryUseCase
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import ru.fenvinor.sdk.domain.usecase.player.PlayerTracksInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

/**
 * Generic over the playable item type and the track UI model. Toothpick builds it through the
 * constructor, so a new dependency must be added here and forwarded to the base.
 */
@InjectConstructor
internal class PlayerBehaviourDelegateImpl<TPlayable : MediaItem, TUiModel : TrackStore>(
    playbackHistoryUseCase: PlaybackHistoryUseCase,
    resources: ResourceManager,
    playerHolderDelegate: PlayerObserver,
    analytics: EventMarker,
    playerManagerHolder: SourcePair,
    allErrorConverter: AllErrorConverter,
    playbackErrorConverter: PlaybackErrorConverter,
    prefs: IGlobalPreferences,
    channelsUseCase: ChannelsUseCase,
    tracksInteractor: PlayerTracksInteractor,
) : BasePlayerBehaviour<TPlayable, TUiModel>(
    playbackHistoryUseCase = playbackHistoryUseCase,
    resources = resources,
    playerHolderDelegate = playerHolderDelegate,
    analytics = analytics,
    playerManagerHolder = playerManagerHolder,
    allErrorConverter = allErrorConverter,
    playbackErrorConverter = playbackErrorConverter,
    prefs = prefs,
    channelsUseCase = channelsUseCase,
    tracksInteractor = tracksInteractor,
) {
    override fun handleKeyEvent(event: KeyEvent): Boolean {
        // Both conditions are required. A key press (ACTION_DOWN) or a release of a non-navigation
        // key returns false.
        return event.action == KeyEvent.ACTION_UP && HoverRowItemFactoriesKt.isNavigationKey(event)
    }
}
