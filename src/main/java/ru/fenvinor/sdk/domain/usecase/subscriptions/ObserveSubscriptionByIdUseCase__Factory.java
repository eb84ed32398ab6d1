/*
 * Creates ObserveSubscriptionByIdUseCase instances for Toothpick, taking a SubscriptionRepository
 * from the requesting scope as the only constructor argument.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SubscriptionRepository;

public final class ObserveSubscriptionByIdUseCase__Factory implements Factory<ObserveSubscriptionByIdUseCase> {
  @Override
  public ObserveSubscriptionByIdUseCase createInstance(Scope scope) {
    // This use case is one of the eight dependencies SubscriptionDetailsFeatureFacade__Factory
    // resolves, so building that facade also reaches this lookup when no other binding supplies
    // the use case.
    SubscriptionRepository repository = getTargetScope(scope).getInstance(app.menu.repository.SubscriptionRepository.class);
    return new ObserveSubscriptionByIdUseCase(repository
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
    return false;
  }
}
