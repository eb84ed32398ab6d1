/*
 * Supplies SetCountryCodeUseCase to Toothpick. It resolves the same CountryCodeRepository type
 * that GetCountryCodeUseCase__Factory uses and passes it as the only constructor argument.
 */
package ru.fenvinor.sdk.domain.usecase.settings;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.country.CountryCodeRepository;

public final class SetCountryCodeUseCase__Factory implements Factory<SetCountryCodeUseCase> {

  @Override
  public SetCountryCodeUseCase createInstance(Scope scope) {
    // The lookup happens in the scope passed in, because getTargetScope hands that scope back
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    CountryCodeRepository countryCodeRepository =
        targetScope.getInstance(app.menu.repository.country.CountryCodeRepository.class);
    return new SetCountryCodeUseCase(
        countryCodeRepository
        );
  }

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

  /**
   * With this false, Toothpick does not keep the result as a singleton, so each request goes
   * through createInstance again.
   */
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
