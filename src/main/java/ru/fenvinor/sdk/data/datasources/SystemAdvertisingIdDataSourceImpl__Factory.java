/*
 * Supplies SystemAdvertisingIdDataSourceImpl to Toothpick by reading the Context bound in the
 * given scope and passing it to the constructor; because every flag is false, each request yields
 * a separate instance.
 */
package ru.fenvinor.sdk.data.datasources;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class SystemAdvertisingIdDataSourceImpl__Factory implements Factory<SystemAdvertisingIdDataSourceImpl> {
  @Override
  public SystemAdvertisingIdDataSourceImpl createInstance(Scope scope) {
    // Context is the sole constructor argument, so one lookup is enough.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new SystemAdvertisingIdDataSourceImpl(context);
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
