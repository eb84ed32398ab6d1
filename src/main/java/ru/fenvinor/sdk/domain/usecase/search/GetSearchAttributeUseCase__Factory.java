/*
 * Creates a GetSearchAttributeUseCase for Toothpick by resolving a SubscriptionStatusRepository
 * from the preferences package in the given scope and passing it to the constructor. Every
 * annotation flag is false, so Toothpick builds the use case afresh and ties it to no scope.
 */
package ru.fenvinor.sdk.domain.usecase.search;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.preferences.SubscriptionStatusRepository;

public final class GetSearchAttributeUseCase__Factory implements Factory<GetSearchAttributeUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetSearchAttributeUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup searches the target scope first, then its parents, and fails if none of them can
    // provide the repository.
    SubscriptionStatusRepository subscriptionStatusRepository = targetScope.getInstance(app.menu.repository.preferences.SubscriptionStatusRepository.class);
    return new GetSearchAttributeUseCase(subscriptionStatusRepository);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The requesting scope is returned as is, so the subscription-status repository is found
   * relative to the caller.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
