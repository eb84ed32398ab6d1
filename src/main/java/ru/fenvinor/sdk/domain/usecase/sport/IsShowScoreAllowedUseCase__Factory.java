/*
 * Creates IsShowScoreAllowedUseCase instances for Toothpick, looking up a ShowScorePolicy in the
 * requesting scope and passing it as the single constructor argument.
 */
package ru.fenvinor.sdk.domain.usecase.sport;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ShowScorePolicy;

public final class IsShowScoreAllowedUseCase__Factory implements Factory<IsShowScoreAllowedUseCase> {
  @Override
  public IsShowScoreAllowedUseCase createInstance(Scope scope) {
    // The policy is resolved anew on every call to createInstance, so each use case gets whatever
    // ShowScorePolicy the scope provides at that moment.
    ShowScorePolicy showScorePolicy = getTargetScope(scope).getInstance(app.menu.repository.ShowScorePolicy.class);
    return new IsShowScoreAllowedUseCase(showScorePolicy
    );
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
