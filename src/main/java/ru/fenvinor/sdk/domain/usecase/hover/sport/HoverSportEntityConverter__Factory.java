/*
 * Supplies Toothpick with HoverSportEntityConverter instances. It resolves the converter's two
 * use-case dependencies from the given scope and passes them to the constructor. All five
 * annotation flags report false and getTargetScope hands back the incoming scope, so
 * createInstance builds a new, unscoped converter on every call.
 */
package ru.fenvinor.sdk.domain.usecase.hover.sport;

import toothpick.Factory;
import toothpick.Scope;

public final class HoverSportEntityConverter__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportEntityConverter> {
  @Override
  public HoverSportEntityConverter createInstance(Scope scope) {
    // Lookups go through the scope that getTargetScope picks, which is the caller's own scope
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportGetTournamentCollectionUseCase getTournamentCollectionUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportGetTournamentCollectionUseCase.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.sport.GetTournamentCollectionIndexUseCase getTournamentCollectionIndexUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.sport.GetTournamentCollectionIndexUseCase.class);
    // Arguments are positional, so their order must match the constructor's parameters; if either
    // lookup above throws, construction never happens.
    ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportEntityConverter hoverSportEntityConverter = new ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportEntityConverter(getTournamentCollectionUseCase, getTournamentCollectionIndexUseCase);
    return hoverSportEntityConverter;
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
