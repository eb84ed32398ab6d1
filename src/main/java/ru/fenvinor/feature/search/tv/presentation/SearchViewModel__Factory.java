/*
 * Assembles a SearchViewModel for Toothpick from seven dependencies in the target scope: the
 * search and search-attribute use cases, SearchNavigation, a KeyboardAssetLoader, the shared
 * AllErrorConverter, an EventMarker and the ResourceManager. The lookups run one after another,
 * and their results go straight into the constructor. All annotation flags report false.
 */
package ru.fenvinor.feature.search.tv.presentation;

import ru.fenvinor.sdk.domain.usecase.search.GetSearchAttributeUseCase;
import ru.fenvinor.sdk.domain.usecase.search.SearchUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.search.di.scope.SearchNavigation;
import app.analytics.EventMarker;
import app.core.resources.ResourceManager;

public final class SearchViewModel__Factory implements Factory<SearchViewModel> {

  @Override
  public SearchViewModel createInstance(Scope scope) {
    Scope scope_ = getTargetScope(scope);
    SearchUseCase searchUseCase = scope_.getInstance(SearchUseCase.class);
    // SearchNavigation is requested by its own type, so building this view model needs a scope
    // that can provide it.
    SearchNavigation searchNavigation = scope_.getInstance(SearchNavigation.class);
    KeyboardAssetLoader keyboardAssetLoader = scope_.getInstance(KeyboardAssetLoader.class);
    AllErrorConverter errorConverter = scope_.getInstance(AllErrorConverter.class);
    GetSearchAttributeUseCase searchAttributeUseCase = scope_.getInstance(GetSearchAttributeUseCase.class);
    EventMarker eventMarker = scope_.getInstance(EventMarker.class);
    ResourceManager marker = scope_.getInstance(ResourceManager.class);
    // Constructor arguments are positional. errorConverter sits fourth and marker last, which
    // follows the constructor's parameter order rather than any grouping by kind.
    return
      new SearchViewModel(
        searchUseCase,
        searchNavigation,
        keyboardAssetLoader,
        errorConverter,
        searchAttributeUseCase,
        eventMarker,
        marker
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
