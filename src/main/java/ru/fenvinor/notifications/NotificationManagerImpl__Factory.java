/*
 * Builds a NotificationManagerImpl for Toothpick from the Context bound in the requesting scope;
 * with every flag false, no instance is kept and each injection constructs a new one.
 */
package ru.fenvinor.notifications;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationManagerImpl__Factory implements Factory<NotificationManagerImpl> {
  @Override
  public NotificationManagerImpl createInstance(Scope scope) {
    // The scope is resolved and queried in one expression because Context is the only dependency.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new NotificationManagerImpl(context);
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
