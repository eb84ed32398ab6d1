/*
 * Creates SetThumbUseCase for Toothpick with a ContentCardRepository from the requesting scope.
 * The facade factory in the same package resolves this use case as one of its own dependencies.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ContentCardRepository;

@SuppressWarnings("Convert2Diamond")
public final class SetThumbUseCase__Factory implements Factory<SetThumbUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public SetThumbUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The facade also receives a ContentCardRepository directly, so both hold the same repository
    // only if the scope provides a shared one.
    ContentCardRepository param1 = targetScope.getInstance(ContentCardRepository.class);
    return new SetThumbUseCase(param1);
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
