/*
 * Toothpick factory creating ContentCardMediatorImpl through its no-argument constructor, so the
 * given scope is not used.
 */
package ru.fenvinor.feature.contentCard.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class ContentCardMediatorImpl__Factory implements Factory<ContentCardMediatorImpl> {

  @Override
  public ContentCardMediatorImpl createInstance(Scope scope) {
    return new ContentCardMediatorImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation(){
    // Every flag returns false, so Toothpick finds no scope, singleton or releasable annotation
    // for this class.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation(){
    return false;
  }

  @Override
  public boolean hasScopeAnnotation(){
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation(){
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation(){
    return false;
  }
}
