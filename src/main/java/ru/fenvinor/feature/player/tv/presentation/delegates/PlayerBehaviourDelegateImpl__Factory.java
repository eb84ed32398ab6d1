/*
 * Supplies Toothpick with PlayerBehaviourDelegateImpl instances. createInstance resolves ten
 * collaborators from the scope and hands them to the constructor: playback history and channel use
 * cases, the ResourceManager, a PlayerObserver, an EventMarker, a SourcePair, two error
 * converters, global preferences and a track interactor. Nothing is kept between calls, and every
 * annotation query answers false.
 */
package ru.fenvinor.feature.player.tv.presentation.delegates;

import ru.fenvinor.sdk.domain.usecase.PlaybackHistoryUseCase;
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase;
import ru.fenvinor.sdk.domain.usecase.player.PlayerTracksInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.player.behaviour.PlayerObserver;
import app.analytics.EventMarker;
import player.failover.SourcePair;
import ru.fenvinor.feature.player.common.presentation.converters.PlaybackErrorConverter;
import app.common.marker.Dismissible;

public final class PlayerBehaviourDelegateImpl__Factory implements Factory<PlayerBehaviourDelegateImpl> {

  @Override
  public PlayerBehaviourDelegateImpl createInstance(Scope scope) {
    // Every lookup goes through the scope returned by getTargetScope, which is the caller's own
    // scope, so each dependency resolves through that scope's bindings.
    Scope scope_ = getTargetScope(scope);
    PlaybackHistoryUseCase playbackHistoryUseCase = scope_.getInstance(PlaybackHistoryUseCase.class);
    ResourceManager marker = scope_.getInstance(ResourceManager.class);
    PlayerObserver playerObserver = scope_.getInstance(PlayerObserver.class);
    EventMarker eventMarker = scope_.getInstance(EventMarker.class);
    SourcePair sourcePair = scope_.getInstance(SourcePair.class);
    AllErrorConverter allErrorConverter = scope_.getInstance(AllErrorConverter.class);
    // The lookup uses the PlaybackErrorConverter interface, so the delegate receives whichever
    // implementation the scope binds to it.
    PlaybackErrorConverter playerTag = scope_.getInstance(PlaybackErrorConverter.class);
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = scope_.getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    ChannelsUseCase channelsUseCase = scope_.getInstance(ChannelsUseCase.class);
    PlayerTracksInteractor playerTracksInteractor = scope_.getInstance(PlayerTracksInteractor.class);
    // The diamond lets Java infer the delegate's type arguments, because Factory is declared with
    // the raw type. The ten arguments are positional and must stay in constructor order.
    return
      new PlayerBehaviourDelegateImpl<>(
        playbackHistoryUseCase,
        marker,
        playerObserver,
        eventMarker,
        sourcePair,
        allErrorConverter,
        playerTag,
        dismissible,
        channelsUseCase,
        playerTracksInteractor
      );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Returning false tells Toothpick that the class is not tied to a named scope, so it is built in
   * whichever scope requests it.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
