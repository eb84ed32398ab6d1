/*
 * Creates ObserveCountConnectedDevicesUseCase for Toothpick by resolving a UserInfoRepository from
 * the given scope and passing it to the constructor. All flag methods return false, and
 * getTargetScope returns the scope it is given, so the lookup happens in the injecting scope.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mydevices.ObserveCountConnectedDevicesUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class ObserveCountConnectedDevicesUseCase__Factory implements Factory<ObserveCountConnectedDevicesUseCase> {
  @Override
  public ObserveCountConnectedDevicesUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    app.menu.repository.UserInfoRepository userInfoRepository = scope_.getInstance(app.menu.repository.UserInfoRepository.class);
    return new ObserveCountConnectedDevicesUseCase(userInfoRepository);
  }

  /**
   * False tells Toothpick the use case carries no scope annotation, so no specific scope is
   * required for creating it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
