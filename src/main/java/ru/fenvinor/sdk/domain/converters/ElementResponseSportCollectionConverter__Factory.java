/*
 * Builds ElementResponseSportCollectionConverter for Toothpick. It takes a
 * CatalogueEntityDomainConverter from the scope and passes it to the constructor.
 */
package ru.fenvinor.sdk.domain.converters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for ElementResponseSportCollectionConverter: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class ElementResponseSportCollectionConverter__Factory implements Factory<ElementResponseSportCollectionConverter> {
  @Override
  public ElementResponseSportCollectionConverter createInstance(Scope scope) {
    // getTargetScope returns its argument, so the dependency is resolved from the scope the
    // request arrived on.
    scope = getTargetScope(scope);
    // Built by the factory shown for it, this converter in turn needs three use cases from the
    // same scope.
    ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter param1 = scope.getInstance(ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter.class);
    return new ElementResponseSportCollectionConverter(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With every annotation flag false, Toothpick ties the converter to no scope and caches no
    // instance.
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
