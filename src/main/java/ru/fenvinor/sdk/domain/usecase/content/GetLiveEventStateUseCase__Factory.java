/*
 * Supplies GetLiveEventStateUseCase to Toothpick with the SubscriptionStatusRepository resolved
 * from the requesting scope, the same single dependency the live content type use case takes. No
 * scope, singleton or releasable annotation is reported, so the injector keeps no shared copy.
 */
package ru.fenvinor.sdk.domain.usecase.content;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.preferences.SubscriptionStatusRepository;

@SuppressWarnings("Convert2Diamond")
public final class GetLiveEventStateUseCase__Factory implements Factory<GetLiveEventStateUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetLiveEventStateUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SubscriptionStatusRepository param1 = targetScope.getInstance(SubscriptionStatusRepository.class);
    // Whatever the scope returns for the repository is handed straight to the constructor.
    return new GetLiveEventStateUseCase(param1);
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
