/*
 * Lets Toothpick build a GetAccessAgeUseCase around the ElementsRepository of the requesting
 * scope. The flags below are all false, so the use case is bound to no scope and is built anew
 * each time.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for GetAccessAgeUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class GetAccessAgeUseCase__Factory implements Factory<GetAccessAgeUseCase> {
  @Override
  public GetAccessAgeUseCase createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the repository lookup runs where the request
    // came from.
    scope = getTargetScope(scope);
    app.menu.repository.ElementsRepository param1 = scope.getInstance(app.menu.repository.ElementsRepository.class);
    return new GetAccessAgeUseCase(param1);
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
