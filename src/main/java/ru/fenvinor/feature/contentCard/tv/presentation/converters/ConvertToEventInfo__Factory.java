/*
 * Supplies ConvertToEventInfo to Toothpick by resolving one ResourceManager from the requesting
 * scope and passing it to the constructor; all five flags are false, so the converter is unscoped,
 * and getTargetScope returns the incoming scope unchanged.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;

public final class ConvertToEventInfo__Factory implements Factory<ConvertToEventInfo> {
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public ConvertToEventInfo createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ResourceManager is held in a local named marker and is the sole constructor argument;
    // lookup failure ends creation here.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    return new ConvertToEventInfo(marker);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
