/*
 * Creates a SettingsDownloadRepositoryImpl for Toothpick by fetching the download preferences from
 * the current scope and handing them to the constructor. Because no flag is set, Toothpick does
 * not cache the result.
 */
package ru.fenvinor.sdk.data.repository.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.common.marker.Bindable;

public final class SettingsDownloadRepositoryImpl__Factory implements Factory<SettingsDownloadRepositoryImpl> {
  @Override
  public SettingsDownloadRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick cannot instantiate an interface itself. IDownloadPreferences must therefore be
    // bound in this scope or an ancestor, or this lookup throws and no repository is built.
    ru.fenvinor.sdk.domain.prefs.IDownloadPreferences bindable = targetScope.getInstance(ru.fenvinor.sdk.domain.prefs.IDownloadPreferences.class);
    return new SettingsDownloadRepositoryImpl(bindable);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The five false flags mean Toothpick neither keeps a singleton nor ties the instance to a named
   * scope.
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
