/*
 * Assembles a HoverSportInteractor for Toothpick from eleven collaborators, each resolved by class
 * from the caller's scope. They include several use cases that update loaded collections, a
 * navigation use case, use cases that fetch sport, sport-collection and on-air data, a
 * score-visibility check and two converters. The lookups run one after another in the listed
 * order, and the results are then handed to the constructor together. Because getTargetScope
 * returns its argument and no singleton, scope or releasable flag is set, a new interactor is
 * built on each createInstance call.
 */
package ru.fenvinor.sdk.domain.usecase.hover.sport;

import toothpick.Factory;
import toothpick.Scope;

public final class HoverSportInteractor__Factory implements Factory<ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor> {
  @Override
  public HoverSportInteractor createInstance(Scope scope) {
    // Resolution uses the scope chosen by getTargetScope, which here is the same scope that was
    // passed in.
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByListCollectionsUseCase updateLoadedCollectionsByListCollectionsUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByListCollectionsUseCase.class);
    // The variable name differs from the type
    // HoverUpdateLoadedCollectionsByInnerCollectionUseCase; only the class literal passed to
    // getInstance decides which binding is fetched.
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByInnerCollectionUseCase updateLoadedCollectionsByInnerSportCollectionUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByInnerCollectionUseCase.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.HoverNavigateUseCase hoverNavigateUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.HoverNavigateUseCase.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.sport.GetSportHomeUseCase getSportHomeUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.sport.GetSportHomeUseCase.class);
    // Here too the requested type is GetSportCollectionUseCase, whatever the variable is called.
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.sport.GetSportCollectionUseCase getSportInCaseUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.sport.GetSportCollectionUseCase.class);
    // The sport converter is obtained through the scope like the other collaborators rather than
    // constructed directly, so the interactor receives whatever the scope binds to
    // HoverSportEntityConverter.
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportEntityConverter sportEntityConverter = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportEntityConverter.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.HoverEntityToDomainCollectionConverter entityToDomainCollectionConverter = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.HoverEntityToDomainCollectionConverter.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.HoverCollectionGetTotalSizeUseCase getTotalSizeForUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.HoverCollectionGetTotalSizeUseCase.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.sport.IsShowScoreAllowedUseCase isShowScoreAllowedUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.sport.IsShowScoreAllowedUseCase.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.sport.GetOnAirCollectionUseCase getSportOnAirUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.sport.GetOnAirCollectionUseCase.class);
    @SuppressWarnings("unchecked")
    ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByOnAirUseCase updateLoadedCollectionsByOnAirCollectionUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByOnAirUseCase.class);
    // The eleven arguments are matched by position and must mirror the constructor's parameter
    // order, or the wrong objects would be wired in. An exception from any lookup above propagates
    // before this point, so no partially wired interactor is built.
    ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor hoverSportInteractor = new ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor(updateLoadedCollectionsByListCollectionsUseCase, updateLoadedCollectionsByInnerSportCollectionUseCase, hoverNavigateUseCase, getSportHomeUseCase, getSportInCaseUseCase, sportEntityConverter, entityToDomainCollectionConverter, getTotalSizeForUseCase, isShowScoreAllowedUseCase, getSportOnAirUseCase, updateLoadedCollectionsByOnAirCollectionUseCase);
    return hoverSportInteractor;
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
