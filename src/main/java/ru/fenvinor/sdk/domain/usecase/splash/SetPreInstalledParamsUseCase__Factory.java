/*
 * Builds SetPreInstalledParamsUseCase around a SessionPreferencesRepository from the requesting
 * scope. It is the first dependency that SplashFeatureInteractor__Factory resolves.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SessionPreferencesRepository;

public final class SetPreInstalledParamsUseCase__Factory implements Factory<SetPreInstalledParamsUseCase> {

  @Override
  public SetPreInstalledParamsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If this lookup throws, the constructor below is never reached.
    SessionPreferencesRepository sessionPreferencesRepository =
        targetScope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new SetPreInstalledParamsUseCase(
        sessionPreferencesRepository
        );
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  /**
   * Returning false keeps Toothpick from storing the result as a singleton, so every request gets
   * a new use case.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
