/*
 * Tells Toothpick how to build a SubscriptionsMediatorImpl: createInstance calls the no-argument
 * constructor, and every flag method answers false, so the mediator is neither tied to a named
 * scope nor kept as a singleton.
 */
package ru.fenvinor.feature.subscriptions.tv.api;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class SubscriptionsMediatorImpl__Factory implements Factory<SubscriptionsMediatorImpl> {

  @Override @SuppressWarnings("unchecked")
  public SubscriptionsMediatorImpl createInstance(Scope scope) {
    // The scope is never read here because the constructor takes no dependencies.
    return new SubscriptionsMediatorImpl();
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
