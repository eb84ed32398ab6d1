/*
 * Creates a ChannelsRepositoryImpl whose only dependency is the ElementStateStore resolved from
 * the scope Toothpick passes in. All has*Annotation flags are false, so the factory asks for no
 * singleton or scope caching of the repository it returns.
 */
package ru.fenvinor.sdk.data.repository;

import toothpick.Factory;
import toothpick.Scope;

import app.contentcard.store.ElementStateStore;

public final class ChannelsRepositoryImpl__Factory implements Factory<ChannelsRepositoryImpl> {
  @Override
  public ChannelsRepositoryImpl createInstance(Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // The store is looked up by type alone, with no name qualifier.
    ElementStateStore elementStateStore = currentScope.getInstance(app.contentcard.store.ElementStateStore.class);
    return new ChannelsRepositoryImpl(elementStateStore);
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
