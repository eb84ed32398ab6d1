/*
 * Creates ObserveUserActiveSubscriptionsUseCase instances for Toothpick, fetching a
 * UserInfoRepository rather than a subscription repository from the requesting scope and passing
 * it to the constructor.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.UserInfoRepository;

public final class ObserveUserActiveSubscriptionsUseCase__Factory implements Factory<ObserveUserActiveSubscriptionsUseCase> {
  @Override
  public ObserveUserActiveSubscriptionsUseCase createInstance(Scope scope) {
    // Because getTargetScope returns its argument, the lookup runs against the scope that asked
    // for the use case.
    UserInfoRepository userInfoRepository = getTargetScope(scope).getInstance(app.menu.repository.UserInfoRepository.class);
    return new ObserveUserActiveSubscriptionsUseCase(userInfoRepository
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False here means no instance is cached between requests.
    return false;
  }
}
