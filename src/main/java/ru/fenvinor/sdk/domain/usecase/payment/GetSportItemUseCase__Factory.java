/*
 * Produces GetSportItemUseCase for Toothpick. It fetches a SportItemRepository from the scope
 * passed in and wraps it in a new use case. All flags are false, so the result is neither scoped
 * nor shared.
 */
package ru.fenvinor.sdk.domain.usecase.payment;

import app.menu.repository.SportItemRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetSportItemUseCase__Factory implements Factory<GetSportItemUseCase> {
  @Override
  public GetSportItemUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SportItemRepository sportItemRepository = targetScope.getInstance(SportItemRepository.class);
    return new GetSportItemUseCase(sportItemRepository);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * False means Toothpick keeps no single shared copy; PaymentInteractor__Factory receives a fresh
   * use case each time it asks.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
