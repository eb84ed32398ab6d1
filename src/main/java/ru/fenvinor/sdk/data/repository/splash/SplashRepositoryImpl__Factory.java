/*
 * Assembles a SplashRepositoryImpl from five dependencies resolved in turn from one scope: the
 * FTE, auth, config and device-extras preferences and an OptionalCallback. They are passed
 * positionally to the constructor. As with the other factories here, nothing is cached, so each
 * request repeats all five lookups.
 */
package ru.fenvinor.sdk.data.repository.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Cacheable;
import app.common.marker.Renderable;
import app.common.marker.Retryable;
import app.common.marker.Trackable;
import app.common.marker.extra.OptionalCallback;

public final class SplashRepositoryImpl__Factory implements Factory<SplashRepositoryImpl> {
  @Override
  public SplashRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.fenvinor.sdk.domain.prefs.IFtePreferences renderable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IFtePreferences.class);
    ru.fenvinor.sdk.domain.prefs.IAuthPreferences cacheable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IAuthPreferences.class);
    ru.fenvinor.sdk.domain.prefs.IConfigPreferences retryable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IConfigPreferences.class);
    ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences trackable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences.class);
    // OptionalCallback is resolved the same way as the preferences, with no fallback. Despite its
    // name, it needs a binding reachable from this scope.
    OptionalCallback optionalCallback = targetScope.getInstance(OptionalCallback.class);
    // The arguments follow the constructor's parameter order: FTE, auth, config, device extras,
    // then the callback. Changing that constructor means updating both this list and the lookups
    // above it.
    return new SplashRepositoryImpl(renderable, cacheable, retryable, trackable, optionalCallback);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Because the releasable flags are false, Toothpick's scope release has nothing to drop for this
   * factory.
   */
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
}
