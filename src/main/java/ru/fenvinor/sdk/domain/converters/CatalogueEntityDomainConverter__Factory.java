/*
 * Builds CatalogueEntityDomainConverter for Toothpick from three use cases. It takes the live
 * content type, the live event state and the server time use cases from the scope, and passes them
 * to the constructor in that order.
 */
package ru.fenvinor.sdk.domain.converters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for CatalogueEntityDomainConverter: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class CatalogueEntityDomainConverter__Factory implements Factory<CatalogueEntityDomainConverter> {
  @Override
  public CatalogueEntityDomainConverter createInstance(Scope scope) {
    // getTargetScope returns its argument, so all three use cases come from the scope passed in.
    scope = getTargetScope(scope);
    // The three parameters differ in type, so a wrong order would not compile. Each is still
    // looked up by its own class.
    ru.fenvinor.sdk.domain.usecase.content.GetLiveContentTypeUseCase param1 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.content.GetLiveContentTypeUseCase.class);
    ru.fenvinor.sdk.domain.usecase.content.GetLiveEventStateUseCase param2 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.content.GetLiveEventStateUseCase.class);
    ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase param3 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase.class);
    return new CatalogueEntityDomainConverter(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * With every annotation flag false, Toothpick binds the converter to no scope and keeps no
   * instance for reuse.
   */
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
