/*
 * Creates a ContinueWatchViewModel for Toothpick by resolving its one dependency, a
 * PlayerNavigator, from the given scope. Every annotation query returns false, so nothing here
 * marks the view model as scoped, singleton or releasable.
 */
package ru.fenvinor.feature.player.tv.presentation.dialogs;

import toothpick.Factory;
import toothpick.Scope;

import app.player.ui.factory.PlayerNavigator;

public final class ContinueWatchViewModel__Factory implements Factory<ContinueWatchViewModel> {

  @Override
  public ContinueWatchViewModel createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // If the scope cannot provide a PlayerNavigator, resolution fails inside Toothpick before any
    // view model is built.
    PlayerNavigator playerNavigator = scope_.getInstance(PlayerNavigator.class);
    return
      new ContinueWatchViewModel(
        playerNavigator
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

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
