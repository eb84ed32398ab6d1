/*
 * Builds a MergeProfileUseCase for Toothpick dependency injection. createInstance resolves the one
 * UserInfoRepository the use case needs from the scope and passes it to the constructor. The flag
 * methods all return false, so this factory asks for no scoping, singleton or releasable handling.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class used to construct instances of ru.fenvinor.sdk.domain.usecase.mydevices.MergeProfileUseCase using a
 * {@link Scope}.
 * @see Factory
 **/
@SuppressWarnings("all")
public final class MergeProfileUseCase__Factory implements Factory<MergeProfileUseCase> {
  @Override
  public MergeProfileUseCase createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    // The lookup goes through the scope returned by getTargetScope, which is simply the scope the
    // caller passed in.
    app.menu.repository.UserInfoRepository userInfoRepository = scope_.getInstance(app.menu.repository.UserInfoRepository.class);
    return new MergeProfileUseCase(userInfoRepository);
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
