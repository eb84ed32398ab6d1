/*
 * Lets Toothpick build a GetConfigFromPreferencesUseCase on top of the
 * SessionPreferencesRepository of the scope that asks. The flags below are all false, so no scope
 * owns the result and every request gets a new one.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for GetConfigFromPreferencesUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class GetConfigFromPreferencesUseCase__Factory implements Factory<GetConfigFromPreferencesUseCase> {
  @Override
  public GetConfigFromPreferencesUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the repository is looked up in the asking
    // scope.
    scope = getTargetScope(scope);
    app.menu.repository.SessionPreferencesRepository param1 = scope.getInstance(app.menu.repository.SessionPreferencesRepository.class);
    return new GetConfigFromPreferencesUseCase(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
