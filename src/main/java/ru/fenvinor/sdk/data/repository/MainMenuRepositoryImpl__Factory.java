/*
 * Creates a MainMenuRepositoryImpl whose only constructor argument is the ContentPayload resolved
 * from the scope Toothpick passes in. Every has*Annotation method returns false, so the factory
 * marks the repository neither singleton nor scoped.
 */
package ru.fenvinor.sdk.data.repository;

import toothpick.Factory;
import toothpick.Scope;

import app.serialization.codec.ContentPayload;

public final class MainMenuRepositoryImpl__Factory implements Factory<MainMenuRepositoryImpl> {
  @Override
  public MainMenuRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // Looked up by class with no name, so any ContentPayload binding visible from the scope is
    // used.
    ContentPayload codecModule = currentScope.getInstance(app.serialization.codec.ContentPayload.class);
    return new MainMenuRepositoryImpl(codecModule);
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
