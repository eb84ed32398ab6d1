/*
 * Creates UpdateFirstLaunchUseCase with the SessionPreferencesRepository resolved from the scope
 * given to createInstance. SplashFeatureInteractor takes the result as its second constructor
 * argument.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SessionPreferencesRepository;

public final class UpdateFirstLaunchUseCase__Factory implements Factory<UpdateFirstLaunchUseCase> {

  @Override
  public UpdateFirstLaunchUseCase createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the lookup uses the caller's scope and
    // anything it inherits.
    Scope targetScope = getTargetScope(scope);
    SessionPreferencesRepository sessionPreferencesRepository =
        targetScope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new UpdateFirstLaunchUseCase(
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
   * This false means each request builds a new use case rather than reusing one.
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
