/*
 * Builds the QR-code connect-devices view model for Toothpick from a UiConverter, a
 * MergeAccountsPerformer and a FeatureComponent in the given scope. The first two types also have
 * factories in this package tree, so one request here can run those factories as well. The flag
 * methods report no scope, singleton or releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge;

import ru.fenvinor.feature.settings.tv.presentation.account.models.UiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;

public final class SettingsQrCodeConnectDevicesViewModel__Factory implements Factory<SettingsQrCodeConnectDevicesViewModel> {
  @Override
  public SettingsQrCodeConnectDevicesViewModel createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    UiConverter uiConverter = scope2.getInstance(UiConverter.class);
    MergeAccountsPerformer mergeAccountsPerformer = scope2.getInstance(MergeAccountsPerformer.class);
    FeatureComponent featureComponent = scope2.getInstance(FeatureComponent.class);
    // Unlike the logout and menu factories, this one passes the FeatureComponent without casting
    // it to SettingsFeature.
    return new SettingsQrCodeConnectDevicesViewModel(uiConverter, mergeAccountsPerformer, featureComponent);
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
