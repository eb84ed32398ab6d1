/*
 * Builds GetCountryCodeUseCase for Toothpick: createInstance fetches a CountryCodeRepository from
 * the scope that getTargetScope returns and passes it to the constructor. The flag methods all
 * report no scope, singleton or releasable annotations.
 */
package ru.fenvinor.sdk.domain.usecase.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.country.CountryCodeRepository;

public final class GetCountryCodeUseCase__Factory implements Factory<GetCountryCodeUseCase> {

  @Override
  public GetCountryCodeUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so the repository is looked up in the caller's scope.
    Scope targetScope = getTargetScope(scope);
    CountryCodeRepository countryCodeRepository =
        targetScope.getInstance(app.menu.repository.country.CountryCodeRepository.class);
    return new GetCountryCodeUseCase(
        countryCodeRepository
        );
  }

  /**
   * With every flag false, Toothpick keeps no instance, and each request builds a new use case.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
