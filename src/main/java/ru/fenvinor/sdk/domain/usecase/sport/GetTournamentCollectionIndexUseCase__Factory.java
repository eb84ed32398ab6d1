/*
 * Creates GetTournamentCollectionIndexUseCase instances for Toothpick; the use case needs no
 * dependencies, so createInstance ignores its scope and calls the no-argument constructor.
 */
package ru.fenvinor.sdk.domain.usecase.sport;

import toothpick.Factory;
import toothpick.Scope;

public final class GetTournamentCollectionIndexUseCase__Factory implements Factory<GetTournamentCollectionIndexUseCase> {
  @Override
  public GetTournamentCollectionIndexUseCase createInstance(Scope scope) {
    return new GetTournamentCollectionIndexUseCase();
  }

  /**
   * createInstance here never calls this; it exists to meet the Factory contract.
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

  /**
   * No caching flag is set, so each request yields a new object.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
