/*
 * Toothpick factory that builds a new SubscriptionTimelinePeriodsConverter each time
 * createInstance runs, taking its single ResourceManager dependency from the given scope. All five
 * annotation checks answer false, so the factory declares no scope, singleton or releasable
 * behaviour.
 */
package ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

/** Factory for {@link ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter}. */
public final class SubscriptionTimelinePeriodsConverter__Factory implements Factory<SubscriptionTimelinePeriodsConverter> {

  /** Creates a new instance of {@link ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter}. */
  @Override
  public SubscriptionTimelinePeriodsConverter createInstance(Scope scope) {
    // Because getTargetScope returns its argument, the ResourceManager comes from exactly the
    // scope handed in.
    Scope targetScope = getTargetScope(scope);
    ResourceManager param1 = targetScope.getInstance(ResourceManager.class);
    return new SubscriptionTimelinePeriodsConverter(param1);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning the input scope keeps resolution in the caller's scope rather than a parent or named
   * one.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
