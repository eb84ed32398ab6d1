/*
 * Creates GetSportHomeUseCase instances for Toothpick by fetching a SportHomeRepository from the
 * requesting scope and passing it to the constructor.
 */
package ru.fenvinor.sdk.domain.usecase.sport;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.SportHomeRepository;

public final class GetSportHomeUseCase__Factory implements Factory<GetSportHomeUseCase> {
  @Override
  public GetSportHomeUseCase createInstance(Scope scope) {
    SportHomeRepository repository = getTargetScope(scope).getInstance(app.menu.repository.SportHomeRepository.class);
    return new GetSportHomeUseCase(repository
    );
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

  /**
   * These false flags mark the use case as unscoped and not a singleton, so Toothpick makes a
   * fresh instance per request rather than reusing one.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
