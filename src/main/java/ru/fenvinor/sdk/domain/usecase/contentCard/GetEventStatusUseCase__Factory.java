/*
 * Provides GetEventStatusUseCase to Toothpick through its no-argument constructor, so the scope is
 * never consulted.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("Convert2Diamond")
public final class GetEventStatusUseCase__Factory implements Factory<GetEventStatusUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public GetEventStatusUseCase createInstance(Scope scope) {
    // The scope argument is unused and getTargetScope is not called. With no dependencies, each
    // call simply returns a fresh object.
    return new GetEventStatusUseCase();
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
