/*
 * Builds PhoneNumberChangePerformer instances for Toothpick from an EventMarker and the
 * FeatureComponent found in the target scope, which is simply the scope passed in. Every
 * annotation query returns false.
 */
package ru.fenvinor.feature.settings.tv.presentation.account;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;
import app.settings.tv.binding.FeatureComponent;

public final class PhoneNumberChangePerformer__Factory implements Factory<PhoneNumberChangePerformer> {

  @Override
  public PhoneNumberChangePerformer createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    EventMarker eventMarker = scope_.getInstance(EventMarker.class);
    FeatureComponent featureComponent = scope_.getInstance(FeatureComponent.class);
    // SettingsAccountViewModel__Factory requests PhoneNumberChangePerformer by class, so building
    // that view model can route through this method when the scope has no other binding for the
    // performer.
    return
      new PhoneNumberChangePerformer(
        eventMarker,
        featureComponent
      );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
