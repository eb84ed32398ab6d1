/*
 * Builds a SportCollectionViewModel for Toothpick by pulling six collaborators out of the scope
 * and passing them to its constructor. getTargetScope hands back the caller's own scope, so every
 * lookup happens there. All flag methods answer false, leaving the view model unscoped and not a
 * singleton.
 */
package ru.fenvinor.feature.sportCollection.tv.presentation;

import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv;

import toothpick.Factory;
import toothpick.Scope;

import app.sport.factory2.SportCollectionDataSource;
import app.menu.repository.SportCollectionRepository;
import app.analytics.EventMarker;

@SuppressWarnings("unchecked")
public final class SportCollectionViewModel__Factory implements Factory<SportCollectionViewModel> {

  @Override @SuppressWarnings("unchecked")
  public SportCollectionViewModel createInstance(Scope scope) {
    // Resolved once before the lookups so all six dependencies come from the same scope; because
    // getTargetScope returns its argument, this is the scope passed in.
    Scope targetScope = getTargetScope(scope);
    SportCollectionDataSource p0 = (SportCollectionDataSource)targetScope.getInstance(SportCollectionDataSource.class);
    SportCollectionRepository p1 = (SportCollectionRepository)targetScope.getInstance(SportCollectionRepository.class);
    SportUiCollectionConverterTv p2 = (SportUiCollectionConverterTv)targetScope.getInstance(SportUiCollectionConverterTv.class);
    EventMarker p3 = (EventMarker)targetScope.getInstance(EventMarker.class);
    AllErrorConverter p4 = (AllErrorConverter)targetScope.getInstance(AllErrorConverter.class);
    SportFeatureInteractor p5 = (SportFeatureInteractor)targetScope.getInstance(SportFeatureInteractor.class);
    // Arguments are positional, so p0 to p5 must keep the constructor's parameter order. A lookup
    // that fails stops here before the constructor runs, so no half-built view model exists.
    return new SportCollectionViewModel(p0, p1, p2, p3, p4, p5);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
