/*
 * Assembles a PlayerHolderDelegateImpl by pulling four collaborators from the requesting scope and
 * handing them to its constructor in a fixed order. Every annotation flag returns false, and
 * getTargetScope returns the scope it is given, so the instance is built in whichever scope asks
 * for it.
 */
package ru.fenvinor.feature.player.common.presentation.delegates;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.DeviceInfo;
import app.analytics.EventMarker;

@SuppressWarnings("unchecked")
public final class PlayerHolderDelegateImpl__Factory implements Factory<PlayerHolderDelegateImpl> {

  @Override
  @SuppressWarnings("unchecked")
  public PlayerHolderDelegateImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigModel config = targetScope.getInstance(ConfigModel.class);
    DeviceInfo deviceInfo = targetScope.getInstance(DeviceInfo.class);
    PlaybackUseCase playbackUseCase = targetScope.getInstance(PlaybackUseCase.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Arguments are positional: the order config, deviceInfo, playbackUseCase, eventMarker must
    // match the constructor's parameter list, or the call stops compiling.
    PlayerHolderDelegateImpl playerHolderDelegateImpl = new PlayerHolderDelegateImpl(config,
      deviceInfo,
      playbackUseCase,
      eventMarker
    );
    return playerHolderDelegateImpl;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
  return false;
}

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Returning the incoming scope means lookups in createInstance use the caller's bindings, not
   * those of a fixed parent scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
