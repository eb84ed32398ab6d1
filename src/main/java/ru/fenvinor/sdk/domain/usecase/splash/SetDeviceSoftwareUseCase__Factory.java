/*
 * Makes SetDeviceSoftwareUseCase from a SessionPreferencesRepository resolved in the scope passed
 * to createInstance. Every annotation flag reports false, which leaves the use case unscoped and
 * not a singleton.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SessionPreferencesRepository;

public final class SetDeviceSoftwareUseCase__Factory implements Factory<SetDeviceSoftwareUseCase> {

  /**
   * Each call resolves the repository again and returns a new use case object.
   */
  @Override
  public SetDeviceSoftwareUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionPreferencesRepository sessionPreferencesRepository =
        targetScope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new SetDeviceSoftwareUseCase(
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

  /**
   * Because no scope annotation is reported, the class can be built in any scope that asks for it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
