/*
 * Supplies SplashViewModel instances to a Toothpick scope. createInstance resolves six
 * dependencies from the target scope, in the constructor's parameter order, and passes them to the
 * constructor. The five annotation flags all answer false, so the instance is tied to no scope and
 * not kept as a singleton; every call builds a new one.
 */
package ru.fenvinor.feature.splash.common;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SplashViewModel: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class SplashViewModel__Factory implements Factory<SplashViewModel> {
  @Override
  public SplashViewModel createInstance(Scope scope) {
    // The target scope is the scope passed in, so all six lookups search the caller's scope and
    // its parents.
    scope = getTargetScope(scope);
    app.data.remote.RemoteDataSource param1 = scope.getInstance(app.data.remote.RemoteDataSource.class);
    app.splash.common.SplashStep param2 = scope.getInstance(app.splash.common.SplashStep.class);
    ru.fenvinor.sdk.domain.usecase.splash.SplashFeatureInteractor param3 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.SplashFeatureInteractor.class);
    ru.fenvinor.sdk.domain.prefs.IUserPreferences param4 = scope.getInstance(ru.fenvinor.sdk.domain.prefs.IUserPreferences.class);
    app.serialization.codec.ContentPayload param5 = scope.getInstance(app.serialization.codec.ContentPayload.class);
    app.core.resources.ResourceManager param6 = scope.getInstance(app.core.resources.ResourceManager.class);
    // Arguments are positional, so param1 to param6 must stay in the constructor's parameter
    // order.
    return new SplashViewModel(param1, param2, param3, param4, param5, param6);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
}
