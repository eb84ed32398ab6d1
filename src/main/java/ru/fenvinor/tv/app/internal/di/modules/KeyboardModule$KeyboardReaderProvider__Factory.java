/*
 * Lets Toothpick build a KeyboardModule.KeyboardReaderProvider from the Android Context of the
 * scope that asks for it. All flags below are false, so neither the provider nor what it provides
 * is kept as one shared instance.
 */
package ru.fenvinor.tv.app.internal.di.modules;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for KeyboardModule.KeyboardReaderProvider: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class KeyboardModule$KeyboardReaderProvider__Factory implements Factory<KeyboardModule.KeyboardReaderProvider> {
  @Override
  public KeyboardModule.KeyboardReaderProvider createInstance(Scope scope) {
    // getTargetScope returns its argument, so the Context comes from the requesting scope.
    scope = getTargetScope(scope);
    android.content.Context param1 = scope.getInstance(android.content.Context.class);
    return new KeyboardModule.KeyboardReaderProvider(param1);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * False, so Toothpick does not keep the value this provider hands out as a singleton.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
