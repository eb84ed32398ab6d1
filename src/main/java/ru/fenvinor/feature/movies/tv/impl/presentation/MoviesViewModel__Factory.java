/*
 * Assembles a MoviesViewModel for Toothpick from six dependencies looked up by class in the
 * requesting scope, including the Android Context and PaymentFeatureApi. createInstance resolves
 * them one after another and only then calls the constructor, so a dependency the scope cannot
 * supply stops creation. The false annotation flags mean a new view model per request.
 */
package ru.fenvinor.feature.movies.tv.impl.presentation;

import android.content.Context;

import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;
import app.payment.tv.fragment.PaymentFeatureApi;
import app.core.resources.ResourceManager;

public final class MoviesViewModel__Factory implements Factory<MoviesViewModel> {
  @Override
  public MoviesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MoviesUseCase moviesUseCase = targetScope.getInstance(MoviesUseCase.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    PaymentFeatureApi paymentFeatureApi = targetScope.getInstance(PaymentFeatureApi.class);
    Context context = targetScope.getInstance(Context.class);
    // ResourceManager is requested with no name and passed as categoriesApiFeatureMarker, so
    // whichever unnamed ResourceManager the scope binds is the one the view model receives.
    ResourceManager categoriesApiFeatureMarker = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter errorConverter = targetScope.getInstance(AllErrorConverter.class);
    MoviesViewModel moviesViewModel = new MoviesViewModel(
        moviesUseCase,
        eventMarker,
        paymentFeatureApi,
        context,
        categoriesApiFeatureMarker,
        errorConverter
    );
    return moviesViewModel;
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
