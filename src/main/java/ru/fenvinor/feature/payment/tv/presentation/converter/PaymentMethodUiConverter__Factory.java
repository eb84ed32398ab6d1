/*
 * Creates PaymentMethodUiConverter instances for Toothpick by resolving a ResourceManager from the
 * requesting scope and passing it to the constructor. Every flag method answers false and
 * getTargetScope returns its argument, so nothing is cached here and each createInstance call
 * builds a new converter.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentMethodUiConverter__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The local called marker holds the ResourceManager, which is the converter's only constructor
    // argument.
    app.core.resources.ResourceManager marker = targetScope.getInstance(app.core.resources.ResourceManager.class);
    return new ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter(marker);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
