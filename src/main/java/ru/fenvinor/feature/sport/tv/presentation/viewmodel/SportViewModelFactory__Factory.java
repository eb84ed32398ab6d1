/*
 * Builds SportViewModelFactory for Toothpick by pulling ten collaborators from the caller's scope
 * and handing them to its constructor. Its inputs overlap heavily with the tournament factory's.
 * They differ in the repository it takes, a SportHomeRepository, and in the order of the
 * arguments. Every annotation query answers false, so Toothpick treats the result as unscoped and
 * builds a new one on each request.
 */
package ru.fenvinor.feature.sport.tv.presentation.viewmodel;

import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter;
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.settings.tv.SettingsTabProvider;
import app.menu.repository.SportHomeRepository;
import app.menu.repository.OnAirRepository;
import app.sport.analytics.ShowcaseView;
import app.analytics.EventMarker;

public final class SportViewModelFactory__Factory implements Factory<SportViewModelFactory> {
  @Override
  public SportViewModelFactory createInstance(Scope scope) {
    // All ten lookups use the scope from getTargetScope, which is the argument itself. If any
    // getInstance call throws, construction never happens.
    Scope targetScope = getTargetScope(scope);
    SportHomeRepository repository = targetScope.getInstance(SportHomeRepository.class);
    ResourceManager resources = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    // The SettingsTabProvider is held under the name dependencies and passed fourth.
    SettingsTabProvider dependencies = targetScope.getInstance(SettingsTabProvider.class);
    OnAirRepository onAirRepository = targetScope.getInstance(OnAirRepository.class);
    SportUiModelConverter modelConverter = targetScope.getInstance(SportUiModelConverter.class);
    SportUiCollectionConverterTv collectionConverter = targetScope.getInstance(SportUiCollectionConverterTv.class);
    ShowcaseView showcaseView = targetScope.getInstance(ShowcaseView.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    SportFeatureInteractor sportFeatureInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    // Arguments follow the constructor's parameter order, which here matches the lookup order
    // above one for one.
    return new SportViewModelFactory(
        repository,
        resources,
        allErrorConverter,
        dependencies,
        onAirRepository,
        modelConverter,
        collectionConverter,
        showcaseView,
        eventMarker,
        sportFeatureInteractor);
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
