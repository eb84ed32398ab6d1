/*
 * Builds a HoverMainMoviesViewModelFactory for Toothpick by pulling eight collaborators out of the
 * requesting scope and passing them to its constructor. The path is fixed: getTargetScope picks
 * the scope, then createInstance resolves each dependency by class in turn, and only then
 * constructs the object. Because every annotation flag returns false, each request yields a new
 * factory rather than a cached one.
 */
package ru.fenvinor.feature.movies.tv.hover.impl.presentation.viewmodel;

import android.content.Context;

import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor;
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy;
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.content.promo.settings.PromoInfoCache;
import app.hover.rail.di.HoverRailApi;
import hover.cover.HoverBackgroundMapper;

public final class HoverMainMoviesViewModelFactory__Factory implements Factory<HoverMainMoviesViewModelFactory> {
  @Override
  public HoverMainMoviesViewModelFactory createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all eight lookups start from whichever
    // scope asked for this object. Any dependency that scope cannot supply stops creation before
    // the constructor runs.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    HoverRailApi hoverRailApi = targetScope.getInstance(HoverRailApi.class);
    HoverMoviesInteractor hoverMoviesInteractor = targetScope.getInstance(HoverMoviesInteractor.class);
    HoverMoviesRowUiConverter hoverMoviesRowUiConverter = targetScope.getInstance(HoverMoviesRowUiConverter.class);
    // The lookup key is the concrete HoverMoviesCellsUiConverterProxy class, so the scope must
    // bind that exact class for this parameter to be filled.
    HoverMoviesCellsUiConverterProxy hoverMoviesCellsUiConverter = targetScope.getInstance(HoverMoviesCellsUiConverterProxy.class);
    HoverBackgroundMapper hoverBackgroundMapper = targetScope.getInstance(HoverBackgroundMapper.class);
    PromoInfoCache promoInfoCache = targetScope.getInstance(PromoInfoCache.class);
    HoverRailAnalyticsInteractor hoverRailAnalyticsInteractor = targetScope.getInstance(HoverRailAnalyticsInteractor.class);
    // The constructor receives exactly the instances fetched above, in the order they were
    // resolved.
    HoverMainMoviesViewModelFactory hoverMainMoviesViewModelFactory = new HoverMainMoviesViewModelFactory(
        context,
        hoverRailApi,
        hoverMoviesInteractor,
        hoverMoviesRowUiConverter,
        hoverMoviesCellsUiConverter,
        hoverBackgroundMapper,
        promoInfoCache,
        hoverRailAnalyticsInteractor
    );
    return hoverMainMoviesViewModelFactory;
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
  public boolean hasScopeAnnotation() {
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
}
