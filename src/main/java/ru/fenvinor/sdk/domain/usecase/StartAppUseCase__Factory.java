/*
 * Creates a StartAppUseCase for Toothpick from the single StartAppRepository found in the given
 * scope. All annotation flags are false, so the use case is unscoped and built anew on each
 * request.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.StartAppRepository;

@SuppressWarnings({ "unchecked" })
public final class StartAppUseCase__Factory implements Factory<StartAppUseCase> {
  @Override
  public StartAppUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object startAppRepository0 = targetScope.getInstance(StartAppRepository.class);
    return new StartAppUseCase((StartAppRepository) startAppRepository0);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged means the repository is looked up from the injecting scope
    // rather than from one tied to an annotation.
    return scope;
  }
}
