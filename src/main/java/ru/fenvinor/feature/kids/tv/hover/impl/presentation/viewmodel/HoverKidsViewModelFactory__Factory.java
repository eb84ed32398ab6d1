/*
 * Builds a HoverKidsViewModelFactory for Toothpick. createInstance looks up eight collaborators in
 * the scope it is given, from an Android Context through to the rail analytics interactor, and
 * passes them straight to the constructor. The flag methods all return false, so Toothpick applies
 * no scope, singleton or releasable handling to this binding.
 */
package ru.fenvinor.feature.kids.tv.hover.impl.presentation.viewmodel;

import android.content.Context;

import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor;
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesCellsUiConverterProxy;
import ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import hover.cover.HoverBackgroundMapper;
import ui.tv.hover.rail.listener.HoverRailListener;
import app.content.promo.settings.PromoInfoCache;

public final class HoverKidsViewModelFactory__Factory implements Factory<HoverKidsViewModelFactory> {

  @Override
  public HoverKidsViewModelFactory createInstance(Scope scope) {
    // getTargetScope hands back the caller's scope unchanged, so every lookup below resolves
    // against the scope doing the injection. All eight lookups run, in the listed order, before
    // the constructor is called.
    Scope targetScope = getTargetScope(scope);
    Context instance = targetScope.getInstance(Context.class);
    HoverRailListener instance1 = targetScope.getInstance(HoverRailListener.class);
    HoverMoviesInteractor instance2 = targetScope.getInstance(HoverMoviesInteractor.class);
    HoverMoviesRowUiConverter instance3 = targetScope.getInstance(HoverMoviesRowUiConverter.class);
    HoverMoviesCellsUiConverterProxy instance4 = targetScope.getInstance(HoverMoviesCellsUiConverterProxy.class);
    HoverBackgroundMapper instance5 = targetScope.getInstance(HoverBackgroundMapper.class);
    PromoInfoCache instance6 = targetScope.getInstance(PromoInfoCache.class);
    HoverRailAnalyticsInteractor instance7 = targetScope.getInstance(HoverRailAnalyticsInteractor.class);
    // The argument order follows the constructor's parameter list. The eight types are all
    // distinct, so a swapped pair fails to compile rather than miswiring silently.
    return new HoverKidsViewModelFactory(instance
        , instance1
        , instance2
        , instance3
        , instance4
        , instance5
        , instance6
        , instance7);
  }

  /**
   * Returning the incoming scope means no other scope is picked for this binding.
   */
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
