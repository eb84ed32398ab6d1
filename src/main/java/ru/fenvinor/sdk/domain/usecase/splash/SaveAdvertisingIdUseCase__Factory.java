/*
 * Constructs SaveAdvertisingIdUseCase with one SessionPreferencesRepository looked up through
 * getTargetScope. That method returns the given scope, so the repository comes from the caller's
 * scope or from a scope it inherits.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SessionPreferencesRepository;

public final class SaveAdvertisingIdUseCase__Factory implements Factory<SaveAdvertisingIdUseCase> {

  @Override
  public SaveAdvertisingIdUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If this lookup throws, the exception leaves createInstance and no use case is returned.
    SessionPreferencesRepository sessionPreferencesRepository =
        targetScope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new SaveAdvertisingIdUseCase(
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
   * The use case is not a singleton, so each request for it reaches this factory.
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
