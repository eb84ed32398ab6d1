/*
 * Creates MainFeatureFacade instances for Toothpick by fetching a MainMenuRepository and a
 * UserInfoRepository from the caller's scope. It passes them to the constructor in that order.
 * Every annotation flag is false and getTargetScope returns its argument, so each call builds a
 * new facade.
 */
package ru.fenvinor.sdk.domain.usecase.main;

import toothpick.Factory;
import toothpick.Scope;

public final class MainFeatureFacade__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade> {
  @Override
  public MainFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    app.menu.repository.MainMenuRepository mainMenuRepository = targetScope.getInstance(app.menu.repository.MainMenuRepository.class);
    @SuppressWarnings("unchecked")
    app.menu.repository.UserInfoRepository userInfoRepository = targetScope.getInstance(app.menu.repository.UserInfoRepository.class);
    // The arguments are positional, menu repository first and then user-info repository, matching
    // the constructor; a failed lookup above aborts before this line.
    ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade mainFeatureFacade = new ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade(mainMenuRepository, userInfoRepository);
    return mainFeatureFacade;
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
