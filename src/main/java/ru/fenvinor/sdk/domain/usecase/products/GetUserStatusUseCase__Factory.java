/*
 * Supplies Toothpick with GetUserStatusUseCase instances, each built around a UserInfoRepository
 * fetched from the scope passed in. All annotation checks return false, so no instance is cached
 * or confined to one scope.
 */
package ru.fenvinor.sdk.domain.usecase.products;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.UserInfoRepository;

public final class GetUserStatusUseCase__Factory implements Factory<GetUserStatusUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetUserStatusUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the only dependency; it is resolved through the target scope's chain before the
    // constructor is called.
    UserInfoRepository userInfoRepository = targetScope.getInstance(app.menu.repository.UserInfoRepository.class);
    return new GetUserStatusUseCase(userInfoRepository);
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
   * The scope passed in is kept as the target, so lookups start where the request was made.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
