/*
 * Provides GetLiveContentTypeUseCase to Toothpick, built with the SubscriptionStatusRepository
 * found in the requesting scope. Every annotation query answers false, so no scope is chosen for
 * it and this factory does not cache it as a singleton.
 */
package ru.fenvinor.sdk.domain.usecase.content;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.preferences.SubscriptionStatusRepository;

@SuppressWarnings("Convert2Diamond")
public final class GetLiveContentTypeUseCase__Factory implements Factory<GetLiveContentTypeUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetLiveContentTypeUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This repository must be resolvable from the requesting scope or one of its parents for
    // creation to succeed.
    SubscriptionStatusRepository param1 = targetScope.getInstance(SubscriptionStatusRepository.class);
    return new GetLiveContentTypeUseCase(param1);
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
