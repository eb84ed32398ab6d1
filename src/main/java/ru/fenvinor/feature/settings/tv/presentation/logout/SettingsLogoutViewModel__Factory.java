/*
 * Builds a SettingsLogoutViewModel for Toothpick. It needs one dependency, a LogoutPerformer,
 * which the scope supplies and which the LogoutPerformer factory can construct. The flag methods
 * report no scope, singleton or releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.logout;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsLogoutViewModel__Factory implements Factory<SettingsLogoutViewModel> {
  @Override
  public SettingsLogoutViewModel createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    // Any failure while building the performer, including the SettingsFeature cast in its factory,
    // surfaces from this call.
    LogoutPerformer logoutPerformer = scope2.getInstance(LogoutPerformer.class);
    return new SettingsLogoutViewModel(logoutPerformer);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
