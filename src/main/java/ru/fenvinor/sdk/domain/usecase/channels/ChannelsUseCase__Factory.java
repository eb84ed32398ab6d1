/*
 * Builds a ChannelsUseCase for the Toothpick injector. createInstance resolves four repository
 * dependencies from the scope that getTargetScope picks and passes them to the constructor in
 * parameter order. The other methods report that the class has no scope, singleton or releasable
 * annotation, so Toothpick treats it as unscoped.
 */
package ru.fenvinor.sdk.domain.usecase.channels;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ChannelsRepository;
import app.menu.repository.ElementsRepository;
import app.menu.repository.preferences.LegacyPreferencesRepository;
import app.menu.repository.preferences.SubscriptionStatusRepository;

@SuppressWarnings("Convert2Diamond")
public final class ChannelsUseCase__Factory implements Factory<ChannelsUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public ChannelsUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so every lookup below runs against the scope
    // that asked for the use case.
    Scope targetScope = getTargetScope(scope);
    ChannelsRepository param1 = targetScope.getInstance(ChannelsRepository.class);
    ElementsRepository param2 = targetScope.getInstance(ElementsRepository.class);
    LegacyPreferencesRepository param3 = targetScope.getInstance(LegacyPreferencesRepository.class);
    SubscriptionStatusRepository param4 = targetScope.getInstance(SubscriptionStatusRepository.class);
    return new ChannelsUseCase(param1, param2, param3, param4);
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
