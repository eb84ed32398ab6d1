/*
 * Builds a MainExitDialogViewModel for the Toothpick injector. It fetches one MainTvDependencies
 * instance from the requesting scope and hands it to the constructor, so every call makes a new
 * view model.
 */
package ru.fenvinor.feature.main.tv.presentation;

import toothpick.Factory;
import toothpick.Scope;

import app.main.tv.di.MainTvDependencies;

public final class MainExitDialogViewModel__Factory implements Factory<MainExitDialogViewModel> {
  @Override
  public MainExitDialogViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MainTvDependencies mainTvDependencies = targetScope.getInstance(MainTvDependencies.class);
    return new MainExitDialogViewModel(
        mainTvDependencies
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags are false, so Toothpick neither caches nor releases the view model
   * this class returns.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
