/*
 * Supplies UpdateUserProfileUseCase objects to Toothpick: createInstance pulls a
 * UserInfoRepository from the scope and wraps it in a new use case.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mydevices.UpdateUserProfileUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class UpdateUserProfileUseCase__Factory implements Factory<UpdateUserProfileUseCase> {
  @Override
  public UpdateUserProfileUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // If the repository is bound neither in this scope nor in a parent, the failure from
    // getInstance propagates and no use case is built.
    app.menu.repository.UserInfoRepository userInfoRepository = scope_.getInstance(app.menu.repository.UserInfoRepository.class);
    return new UpdateUserProfileUseCase(userInfoRepository);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * With this false, the factory asks for no caching, so later injections without another binding
   * call createInstance again.
   */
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
