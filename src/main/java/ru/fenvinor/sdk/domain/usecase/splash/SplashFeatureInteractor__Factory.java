/*
 * Assembles SplashFeatureInteractor from eight use cases, all resolved in the requesting scope.
 * Six come from this splash package, and two, ClearSessionPreferencesUseCase and
 * GetConfigFromPreferencesUseCase, come from the parent usecase package. Each of the six splash
 * ones takes a SessionPreferencesRepository, so building the interactor can trigger their
 * factories in this package and the repository lookups those factories make. The flag methods all
 * return false, so the interactor itself is neither scoped nor a singleton.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import ru.fenvinor.sdk.domain.usecase.ClearSessionPreferencesUseCase;
import ru.fenvinor.sdk.domain.usecase.GetConfigFromPreferencesUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashFeatureInteractor__Factory implements Factory<SplashFeatureInteractor> {

  @Override
  public SplashFeatureInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in the order of the constructor arguments. Because every argument has a
    // distinct type, passing them in a different order would not compile.
    SetPreInstalledParamsUseCase setPreInstalledParamsUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.SetPreInstalledParamsUseCase.class);
    UpdateFirstLaunchUseCase updateFirstLaunchUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.UpdateFirstLaunchUseCase.class);
    ClearSessionPreferencesUseCase clearSessionPreferencesUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.ClearSessionPreferencesUseCase.class);
    HasOldSessionUseCase hasOldSessionUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.HasOldSessionUseCase.class);
    SetDeviceSoftwareUseCase setDeviceSoftwareUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.SetDeviceSoftwareUseCase.class);
    SetConfigUseCase setConfigUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.SetConfigUseCase.class);
    GetConfigFromPreferencesUseCase getConfigFromPreferencesUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.GetConfigFromPreferencesUseCase.class);
    SaveAdvertisingIdUseCase saveAdvertisingIdUseCase =
        targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.splash.SaveAdvertisingIdUseCase.class);
    // Any lookup that throws stops creation before this constructor call, so no interactor with
    // missing use cases is returned.
    return new SplashFeatureInteractor(
        setPreInstalledParamsUseCase,
        updateFirstLaunchUseCase,
        clearSessionPreferencesUseCase,
        hasOldSessionUseCase,
        setDeviceSoftwareUseCase,
        setConfigUseCase,
        getConfigFromPreferencesUseCase,
        saveAdvertisingIdUseCase
        );
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
