/*
 * Creates ConvertToRoles through its no-argument constructor, so createInstance never reads the
 * scope and does not call getTargetScope; every annotation flag is false, so Toothpick builds a
 * new converter for each request.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens;

import toothpick.Factory;
import toothpick.Scope;

public final class ConvertToRoles__Factory implements Factory<ConvertToRoles> {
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
  public ConvertToRoles createInstance(Scope scope) {
    return new ConvertToRoles();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
