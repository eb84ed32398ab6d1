/*
 * Assembles a MyDevicesFacade from three use cases held in the Toothpick scope: updating the user
 * profile, observing the count of connected devices and merging profiles. createInstance looks
 * each one up in the constructor's parameter order and hands them to a fresh facade. The flag
 * methods all return false, so nothing here marks the facade as scoped or singleton.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mydevices.MyDevicesFacade using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class MyDevicesFacade__Factory implements Factory<MyDevicesFacade> {
  @Override
  public MyDevicesFacade createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    ru.fenvinor.sdk.domain.usecase.mydevices.UpdateUserProfileUseCase updateUserProfileUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mydevices.UpdateUserProfileUseCase.class);
    ru.fenvinor.sdk.domain.usecase.mydevices.ObserveCountConnectedDevicesUseCase observerCountConnectedDevicesUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mydevices.ObserveCountConnectedDevicesUseCase.class);
    ru.fenvinor.sdk.domain.usecase.mydevices.MergeProfileUseCase mergeProfileUseCase = scope_.getInstance(ru.fenvinor.sdk.domain.usecase.mydevices.MergeProfileUseCase.class);
    // A new facade is made on each call; whether the three use cases inside it are shared objects
    // depends on how the scope binds them, not on this factory.
    return new MyDevicesFacade(updateUserProfileUseCase, observerCountConnectedDevicesUseCase, mergeProfileUseCase);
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
