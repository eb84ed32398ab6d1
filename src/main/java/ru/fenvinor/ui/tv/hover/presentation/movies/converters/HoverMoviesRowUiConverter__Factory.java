/*
 * Toothpick factory that returns a new HoverMoviesRowUiConverter on each createInstance call. All
 * five annotation checks report false, so nothing is scoped, kept as a singleton, or releasable.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.converters;

import toothpick.Factory;
import toothpick.Scope;

/** Factory for {@link ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter}. */
public final class HoverMoviesRowUiConverter__Factory implements Factory<HoverMoviesRowUiConverter> {

  /** Creates a new instance of {@link ru.fenvinor.ui.tv.hover.presentation.movies.converters.HoverMoviesRowUiConverter}. */
  @Override
  public HoverMoviesRowUiConverter createInstance(Scope scope) {
    // The scope is not consulted because the converter's constructor takes no arguments, so no
    // getTargetScope lookup happens here.
    return new HoverMoviesRowUiConverter();
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
