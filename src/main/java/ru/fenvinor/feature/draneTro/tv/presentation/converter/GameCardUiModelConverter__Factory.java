/*
 * Builds GameCardUiModelConverter for Toothpick. Its only dependency is a ResourceManager from the
 * caller's scope, and the game-card view model factory requests this converter type from the
 * scope.
 */
package ru.fenvinor.feature.draneTro.tv.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

public final class GameCardUiModelConverter__Factory implements Factory<GameCardUiModelConverter> {
  @Override
  public GameCardUiModelConverter createInstance(Scope scope) {
    // With a single dependency, the scope is resolved inline, and the false annotation answers
    // mean a fresh converter on each request.
    ResourceManager marker = getTargetScope(scope).getInstance(ResourceManager.class);
    return new GameCardUiModelConverter(marker);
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
