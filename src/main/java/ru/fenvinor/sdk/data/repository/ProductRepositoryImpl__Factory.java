/*
 * Produces a ProductRepositoryImpl from a ContentPayload and a ConfigModel, both looked up by
 * class in the scope Toothpick supplies and passed to the constructor in that order. Every
 * has*Annotation flag is false, so the repository is declared neither singleton nor scoped.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class ProductRepositoryImpl__Factory implements Factory<ProductRepositoryImpl> {
  @Override
  public ProductRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Neither lookup uses a name qualifier, so the plain type bindings visible from the scope are
    // used.
    ContentPayload contentPayload = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    ConfigModel configModel = currentScope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    return new ProductRepositoryImpl(contentPayload, configModel);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
