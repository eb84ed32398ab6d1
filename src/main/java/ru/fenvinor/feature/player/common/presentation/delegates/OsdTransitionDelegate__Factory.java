/*
 * Builds an OsdTransitionDelegate for Toothpick by resolving a Context from the requesting scope
 * and passing it to the constructor. Every annotation flag below returns false, so nothing marks
 * the delegate as scoped, singleton or releasable.
 */
package ru.fenvinor.feature.player.common.presentation.delegates;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OsdTransitionDelegate__Factory implements Factory<OsdTransitionDelegate> {

  @Override
  @SuppressWarnings("unchecked")
  public OsdTransitionDelegate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is whatever the target scope, or a parent it can reach, has bound for
    // Context.class, so the delegate gets that scope's Context.
    Context context = targetScope.getInstance(Context.class);
    OsdTransitionDelegate osdTransitionDelegate = new OsdTransitionDelegate(context

    );
    return osdTransitionDelegate;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
  return false;
}

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
