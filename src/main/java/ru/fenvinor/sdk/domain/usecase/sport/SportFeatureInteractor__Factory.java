/*
 * Creates SportFeatureInteractor instances for Toothpick: createInstance fetches a
 * SettingsSportRepository from the scope returned by getTargetScope, which is the caller's own
 * scope, and passes it to the constructor.
 */
package ru.fenvinor.sdk.domain.usecase.sport;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.settings.SettingsSportRepository;

public final class SportFeatureInteractor__Factory implements Factory<SportFeatureInteractor> {
  @Override
  public SportFeatureInteractor createInstance(Scope scope) {
    SettingsSportRepository settingsSportRepository = getTargetScope(scope).getInstance(app.menu.repository.settings.SettingsSportRepository.class);
    return new SportFeatureInteractor(settingsSportRepository
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * All flags return false, so Toothpick treats the interactor as unscoped and builds a new one
   * for every injection point that asks for it.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
