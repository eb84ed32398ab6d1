/*
 * Supplies Toothpick with HoverSportGetTournamentCollectionUseCase instances through the
 * no-argument constructor. Nothing is resolved from the scope, the target scope is the one passed
 * in, and every annotation flag is false, so each createInstance call returns a fresh object.
 */
package ru.fenvinor.sdk.domain.usecase.hover.sport;

import toothpick.Factory;
import toothpick.Scope;

public final class HoverSportGetTournamentCollectionUseCase__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportGetTournamentCollectionUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public HoverSportGetTournamentCollectionUseCase createInstance(Scope scope) {
    // The scope argument goes unused because this use case takes no dependencies.
    ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportGetTournamentCollectionUseCase hoverSportGetTournamentCollectionUseCase = new ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportGetTournamentCollectionUseCase();
    return hoverSportGetTournamentCollectionUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
