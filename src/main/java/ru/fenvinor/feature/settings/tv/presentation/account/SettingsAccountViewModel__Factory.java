/*
 * Constructs a SettingsAccountViewModel for Toothpick from eight constructor arguments resolved in
 * the target scope. They are the account-merge, logout and phone-number-change performers, a
 * UiConverter, the AllErrorConverter, a UserInfoRepository and two FeatureComponent references.
 * Resolving the performers can trigger their own factories, such as the one for
 * PhoneNumberChangePerformer. Every annotation query answers false.
 */
package ru.fenvinor.feature.settings.tv.presentation.account;

import ru.fenvinor.feature.settings.tv.presentation.account.models.UiConverter;
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer;
import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.menu.repository.UserInfoRepository;

public final class SettingsAccountViewModel__Factory implements Factory<SettingsAccountViewModel> {

  @Override
  public SettingsAccountViewModel createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    MergeAccountsPerformer mergeAccountsPerformer = scope_.getInstance(MergeAccountsPerformer.class);
    LogoutPerformer logoutPerformer = scope_.getInstance(LogoutPerformer.class);
    // appComponent and featureComponent are both looked up with FeatureComponent.class, so both
    // come from the same binding in this scope.
    FeatureComponent appComponent = scope_.getInstance(FeatureComponent.class);
    PhoneNumberChangePerformer phoneNumberChangePerformer = scope_.getInstance(PhoneNumberChangePerformer.class);
    UiConverter uiConverter = scope_.getInstance(UiConverter.class);
    AllErrorConverter errorConverter = scope_.getInstance(AllErrorConverter.class);
    FeatureComponent featureComponent = scope_.getInstance(FeatureComponent.class);
    UserInfoRepository userInfoRepository = scope_.getInstance(UserInfoRepository.class);
    // The two FeatureComponent values fill the third and seventh constructor positions. Both slots
    // take the same type, so swapping them would still compile.
    return
      new SettingsAccountViewModel(
        mergeAccountsPerformer,
        logoutPerformer,
        appComponent,
        phoneNumberChangePerformer,
        uiConverter,
        errorConverter,
        featureComponent,
        userInfoRepository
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
