/*
 * Creates an FteOffersRepositoryImpl from a ContentPayload and a ConfigModel, both looked up by
 * type in the scope Toothpick supplies. With all has*Annotation flags false, the factory declares
 * no singleton, releasable or scope behaviour.
 */
package ru.fenvinor.sdk.data.repository;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class FteOffersRepositoryImpl__Factory implements Factory<FteOffersRepositoryImpl> {
  @Override
  public FteOffersRepositoryImpl createInstance(Scope scope) {
    // getTargetScope is consulted first so that lookups and creation share one scope.
    Scope currentScope = getTargetScope(scope);
    ContentPayload codec = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    ConfigModel config = currentScope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    // The codec is passed first and the config second, matching the constructor's parameter order.
    return new FteOffersRepositoryImpl(codec, config);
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
