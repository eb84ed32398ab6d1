/*
 * Builds a LogOutUseCase for Toothpick by pulling four repositories and a channels use case from
 * the caller's scope and passing them to the constructor in that order. No annotation flag is set
 * and the target scope is the given one, so each createInstance call yields a new use case.
 */
package ru.fenvinor.sdk.domain.usecase.login;

import toothpick.Factory;
import toothpick.Scope;

public final class LogOutUseCase__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase> {
  @Override
  public LogOutUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The LogOutRepository is held in a variable named authRepository; the class literal, not the
    // name, selects the binding.
    @SuppressWarnings("unchecked")
    app.menu.repository.LogOutRepository authRepository = targetScope.getInstance(app.menu.repository.LogOutRepository.class);
    @SuppressWarnings("unchecked")
    app.menu.repository.CollectionListRepository collectionListRepository = targetScope.getInstance(app.menu.repository.CollectionListRepository.class);
    @SuppressWarnings("unchecked")
    app.menu.repository.TopMenuRepository topMenuRepository = targetScope.getInstance(app.menu.repository.TopMenuRepository.class);
    @SuppressWarnings("unchecked")
    app.menu.repository.PatchWallRepository patchWallRepository = targetScope.getInstance(app.menu.repository.PatchWallRepository.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase channelsUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase.class);
    // The five positional arguments must line up with the constructor's parameters, and a failed
    // lookup above stops construction.
    ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase logOutUseCase = new ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase(authRepository, collectionListRepository, topMenuRepository, patchWallRepository, channelsUseCase);
    return logOutUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
