/*
 * Toothpick factory that resolves five dependencies from the injecting scope and passes them to
 * the CatalogueViewModel constructor, producing a fresh view model per call.
 */
package ru.fenvinor.feature.catalogue.tv.presentation;

import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;
import app.di.module.FragmentDependencies;
import app.core.resources.ResourceManager;

public final class CatalogueViewModel__Factory implements Factory<CatalogueViewModel> {

  @Override
  public CatalogueViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below starts at the scope where the
    // view model was requested.
    Scope targetScope = getTargetScope(scope);
    CatalogueFeatureFacade catalogueFeatureFacade = targetScope.getInstance(CatalogueFeatureFacade.class);
    FragmentDependencies fragmentDependencies = targetScope.getInstance(FragmentDependencies.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    // Arguments are positional, and their order must match the CatalogueViewModel constructor,
    // with the ResourceManager held in marker going fourth.
    return new CatalogueViewModel(catalogueFeatureFacade, fragmentDependencies, allErrorConverter, marker, eventMarker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation(){
    // False for every flag, so Toothpick applies no scoping or singleton caching to
    // CatalogueViewModel.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation(){
    return false;
  }

  @Override
  public boolean hasScopeAnnotation(){
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation(){
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation(){
    return false;
  }
}
