/*
 * Builds a GetSubscriptionAdvantagesUseCase for Toothpick by pulling its one
 * SubscriptionStatusRepository dependency from the requesting scope. Because every has* flag
 * returns false, the use case is treated as unscoped and not cached, so each request through this
 * factory yields a new instance.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.preferences.SubscriptionStatusRepository;

public final class GetSubscriptionAdvantagesUseCase__Factory implements Factory<GetSubscriptionAdvantagesUseCase> {
  @Override
  public GetSubscriptionAdvantagesUseCase createInstance(Scope scope) {
    // The lookup goes through getTargetScope, which hands back the same scope, so resolution
    // starts where the request came from.
    SubscriptionStatusRepository subscriptionStatusRepository = getTargetScope(scope).getInstance(SubscriptionStatusRepository.class);
    return new GetSubscriptionAdvantagesUseCase(subscriptionStatusRepository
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
