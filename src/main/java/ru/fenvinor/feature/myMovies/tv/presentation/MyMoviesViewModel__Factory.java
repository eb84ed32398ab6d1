/*
 * Produces a MyMoviesViewModel for Toothpick by resolving six dependencies by class from the
 * requesting scope and passing them to the constructor in the order fetched. Among them are
 * MyMoviesInteractor, MyMoviesFeatureApi and the Android Context. With every annotation flag
 * false, each request builds a separate view model.
 */
package ru.fenvinor.feature.myMovies.tv.presentation;

import android.content.Context;

import ru.fenvinor.sdk.domain.usecase.mymovies.MyMoviesInteractor;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.analytics.EventMarker;
import app.myMovies.tv.fragment.MyMoviesFeatureApi;
import app.core.resources.ResourceManager;

public final class MyMoviesViewModel__Factory implements Factory<MyMoviesViewModel> {
  @Override
  public MyMoviesViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call resolves against targetScope, which getTargetScope sets to the scope
    // passed in. A missing binding ends creation here, before any view model exists.
    MyMoviesInteractor myMoviesInteractor = targetScope.getInstance(MyMoviesInteractor.class);
    MyMoviesFeatureApi myMoviesFeatureApi = targetScope.getInstance(MyMoviesFeatureApi.class);
    EventMarker eventMarker = targetScope.getInstance(EventMarker.class);
    Context context = targetScope.getInstance(Context.class);
    // The lookup uses the plain ResourceManager class with no name. The unnamed one bound in this scope
    // is used as myMoviesFeatureMarker, so the scope must bind exactly the intended one.
    ResourceManager myMoviesFeatureMarker = targetScope.getInstance(ResourceManager.class);
    AllErrorConverter errorConverter = targetScope.getInstance(AllErrorConverter.class);
    MyMoviesViewModel myMoviesViewModel = new MyMoviesViewModel(
        myMoviesInteractor,
        myMoviesFeatureApi,
        eventMarker,
        context,
        myMoviesFeatureMarker,
        errorConverter
    );
    // The view model is not stored by this class, so a second call yields a different object.
    return myMoviesViewModel;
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
