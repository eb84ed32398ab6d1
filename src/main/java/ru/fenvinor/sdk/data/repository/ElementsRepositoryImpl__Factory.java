/*
 * Produces an ElementsRepositoryImpl for Toothpick from a single ContentPayload taken from the
 * target scope. getTargetScope returns the scope unchanged, and every has*Annotation flag is
 * false, so nothing marks the result for singleton, releasable or scoped reuse.
 */
package ru.fenvinor.sdk.data.repository;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class ElementsRepositoryImpl__Factory implements Factory<ElementsRepositoryImpl> {
  @Override
  public ElementsRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Resolved by type with no name qualifier.
    ContentPayload codec = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    return new ElementsRepositoryImpl(codec);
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
