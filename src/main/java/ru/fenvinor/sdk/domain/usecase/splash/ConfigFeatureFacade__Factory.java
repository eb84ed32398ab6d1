/*
 * Builds ConfigFeatureFacade from a single ConfigRepository resolved in the scope it is asked
 * from. Unlike the other splash factories here, it depends on ConfigRepository rather than on
 * SessionPreferencesRepository.
 */
package ru.fenvinor.sdk.domain.usecase.splash;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ConfigRepository;

public final class ConfigFeatureFacade__Factory implements Factory<ConfigFeatureFacade> {

  @Override
  public ConfigFeatureFacade createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigRepository configRepository =
        targetScope.getInstance(app.menu.repository.ConfigRepository.class);
    return new ConfigFeatureFacade(
        configRepository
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

  /**
   * This false, together with getTargetScope returning its argument, means the facade is created
   * in whichever scope requests it.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
