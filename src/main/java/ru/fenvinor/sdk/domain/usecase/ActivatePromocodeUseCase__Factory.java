/*
 * Lets Toothpick build an ActivatePromocodeUseCase: createInstance resolves the scope, then takes
 * a PromocodeRepository, SubscriptionRepository2, UserInfoRepository, SubscriptionStatusRepository
 * and ConfigModel from it. It passes them to the constructor in that order. Every flag below is
 * false, so Toothpick keeps no instance and builds a new one on each request.
 */
package ru.fenvinor.sdk.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for ActivatePromocodeUseCase: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class ActivatePromocodeUseCase__Factory implements Factory<ActivatePromocodeUseCase> {
  @Override
  public ActivatePromocodeUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so all five lookups run in the scope that asked, not in
    // a parent.
    scope = getTargetScope(scope);
    app.menu.repository.PromocodeRepository param1 = scope.getInstance(app.menu.repository.PromocodeRepository.class);
    app.menu.repository.SubscriptionRepository2 param2 = scope.getInstance(app.menu.repository.SubscriptionRepository2.class);
    app.menu.repository.UserInfoRepository param3 = scope.getInstance(app.menu.repository.UserInfoRepository.class);
    app.menu.repository.preferences.SubscriptionStatusRepository param4 = scope.getInstance(app.menu.repository.preferences.SubscriptionStatusRepository.class);
    ru.fenvinor.sdk.domain.entity.config.ConfigModel param5 = scope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    return new ActivatePromocodeUseCase(param1, param2, param3, param4, param5);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * False, so two injections of this use case get two separate objects.
   */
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
