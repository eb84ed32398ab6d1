/*
 * Creates TvLoginFeatureFacade instances for Toothpick by resolving an ApmRepository from the
 * given scope and handing it to the constructor. No scope, singleton or releasable flag is set, so
 * a new facade is built per createInstance call.
 */
package ru.fenvinor.sdk.domain.usecase.login;

import toothpick.Factory;
import toothpick.Scope;

public final class TvLoginFeatureFacade__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.login.TvLoginFeatureFacade> {
  @Override
  public TvLoginFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The variable apmConsumer holds whatever the scope binds to ApmRepository; the class literal
    // alone chooses the binding.
    @SuppressWarnings("unchecked")
    app.menu.repository.ApmRepository apmConsumer = targetScope.getInstance(app.menu.repository.ApmRepository.class);
    ru.fenvinor.sdk.domain.usecase.login.TvLoginFeatureFacade tvLoginFeatureFacade = new ru.fenvinor.sdk.domain.usecase.login.TvLoginFeatureFacade(apmConsumer);
    return tvLoginFeatureFacade;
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
