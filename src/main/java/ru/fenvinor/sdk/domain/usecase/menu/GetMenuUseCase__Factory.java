/*
 * Creates GetMenuUseCase instances for Toothpick by resolving a MainMenuRepository from the given
 * scope and passing it to the constructor. The target scope is the incoming one and no annotation
 * flag is set, so every createInstance call returns a new use case.
 */
package ru.fenvinor.sdk.domain.usecase.menu;

import toothpick.Factory;
import toothpick.Scope;

public final class GetMenuUseCase__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.menu.GetMenuUseCase> {
  @Override
  public GetMenuUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    app.menu.repository.MainMenuRepository mainMenuRepository = targetScope.getInstance(app.menu.repository.MainMenuRepository.class);
    // The local name differs from the class, but the object built is a GetMenuUseCase.
    ru.fenvinor.sdk.domain.usecase.menu.GetMenuUseCase getMainMenuUseCase = new ru.fenvinor.sdk.domain.usecase.menu.GetMenuUseCase(mainMenuRepository);
    return getMainMenuUseCase;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
