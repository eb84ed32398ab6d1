/*
 * Builds TournamentViewModelFactory for Toothpick from ten collaborators resolved in the caller's
 * scope. It needs the same services as the sport factory, except that a TournamentRepository
 * replaces SportHomeRepository. Its constructor also expects them in a different order, with the
 * error converter before the resources and OnAirRepository seventh. All annotation queries answer
 * false, so each request yields a new, unscoped instance.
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
import app.menu.repository.TournamentRepository;
import app.menu.repository.OnAirRepository;
import app.sport.analytics.ShowcaseView;
import app.analytics.EventMarker;

public final class TournamentViewModelFactory__Factory implements Factory<TournamentViewModelFactory> {
  @Override
  public TournamentViewModelFactory createInstance(Scope scope) {
    // All lookups share one target scope, and if any getInstance call throws, the constructor
    // below is never reached.
    Scope targetScope = getTargetScope(scope);
    TournamentRepository tournamentRepository = targetScope.getInstance(TournamentRepository.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    ResourceManager resources = targetScope.getInstance(ResourceManager.class);
    // The SettingsTabProvider is held under the name dependencies and passed fourth, as in the
    // sport factory.
    SettingsTabProvider dependencies = targetScope.getInstance(SettingsTabProvider.class);
    SportUiModelConverter modelConverter = targetScope.getInstance(SportUiModelConverter.class);
    SportUiCollectionConverterTv collectionConverter = targetScope.getInstance(SportUiCollectionConverterTv.class);
    OnAirRepository onAirRepository = targetScope.getInstance(OnAirRepository.class);
    ShowcaseView showcaseView = targetScope.getInstance(ShowcaseView.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    SportFeatureInteractor sportFeatureInteractor = targetScope.getInstance(SportFeatureInteractor.class);
    // Arguments follow this constructor's parameter order, which differs from
    // SportViewModelFactory's. Here allErrorConverter comes second and resources third, and
    // because every parameter has a distinct type, reusing the sport factory's order would not
    // compile.
    return new TournamentViewModelFactory(
        tournamentRepository,
        allErrorConverter,
        resources,
        dependencies,
        modelConverter,
        collectionConverter,
        onAirRepository,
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
