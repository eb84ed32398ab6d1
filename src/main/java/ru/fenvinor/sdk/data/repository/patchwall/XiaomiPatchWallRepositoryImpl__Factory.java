/*
 * Builds the patch-wall repository from an IGlobalPreferences implementation and a
 * PatchWallManager, both looked up in the caller's scope. getTargetScope returns that scope
 * unchanged, and every annotation flag is false, so Toothpick keeps no shared instance and creates
 * a new repository per request.
 */
package ru.fenvinor.sdk.data.repository.patchwall;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Dismissible;
import ru.fenvinor.patchwall.PatchWallManager;

public final class XiaomiPatchWallRepositoryImpl__Factory implements Factory<XiaomiPatchWallRepositoryImpl> {
  @Override
  public XiaomiPatchWallRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dismissible and PatchWallManager both resolve from the scope passed in, which therefore must
    // expose both bindings.
    ru.fenvinor.sdk.domain.prefs.IGlobalPreferences dismissible = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IGlobalPreferences.class);
    // The PatchWallManager is resolved after the preferences; a missing binding for either makes
    // getInstance throw before the constructor runs.
    PatchWallManager elementMarker = targetScope.getInstance(PatchWallManager.class);
    return new XiaomiPatchWallRepositoryImpl(dismissible, elementMarker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  /**
   * Returning false means the instance is not bound to a scope and is rebuilt on each lookup.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
