/*
 * Builds a MergeAccountsPerformer for Toothpick from five dependencies resolved in the given
 * scope: the merge gateway, the user-info repository, the feature component, the error converter
 * and the event marker. The values are fetched in constructor order and passed straight through. A
 * new performer is made on every call, and the overridden flags report no scope, singleton or
 * releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge;

import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.menu.repository.AccountMergeGateway;
import app.menu.repository.UserInfoRepository;
import app.analytics.EventMarker;

public final class MergeAccountsPerformer__Factory implements Factory<MergeAccountsPerformer> {
  @Override
  public MergeAccountsPerformer createInstance(Scope scope) {
    // getTargetScope returns its argument, so all five lookups below use the caller's scope.
    Scope scope2 = getTargetScope(scope);
    AccountMergeGateway accountMergeGateway = scope2.getInstance(AccountMergeGateway.class);
    UserInfoRepository userInfoRepository = scope2.getInstance(UserInfoRepository.class);
    FeatureComponent featureComponent = scope2.getInstance(FeatureComponent.class);
    AllErrorConverter allErrorConverter = scope2.getInstance(AllErrorConverter.class);
    EventMarker eventMarker = scope2.getInstance(EventMarker.class);
    // If any earlier getInstance call throws, the exception propagates and the constructor never
    // runs, so no partly built performer exists.
    return new MergeAccountsPerformer(accountMergeGateway, userInfoRepository, featureComponent, allErrorConverter, eventMarker);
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
