/*
 * Produces HasOldSessionUseCase around a SessionPreferencesRepository taken from the requesting
 * scope. It declares no scope, singleton or releasable annotations.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SessionPreferencesRepository;

public final class HasOldSessionUseCase__Factory implements Factory<HasOldSessionUseCase> {

  @Override
  public HasOldSessionUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Several splash use cases in this package resolve this same repository type. Whether they
    // receive one shared instance depends on its binding in the scope, not on this factory.
    SessionPreferencesRepository sessionPreferencesRepository =
        targetScope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new HasOldSessionUseCase(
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
