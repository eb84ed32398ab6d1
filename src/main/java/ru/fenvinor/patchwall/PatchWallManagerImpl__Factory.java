/*
 * Creates a PatchWallManagerImpl for Toothpick using the Context found in the caller's scope; all
 * flag methods return false, so the manager is neither cached nor bound to a scope.
 */
package ru.fenvinor.patchwall;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class PatchWallManagerImpl__Factory implements Factory<PatchWallManagerImpl> {
  @Override
  public PatchWallManagerImpl createInstance(Scope scope) {
    // A missing Context binding surfaces at this lookup, before the constructor runs.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new PatchWallManagerImpl(context);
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
