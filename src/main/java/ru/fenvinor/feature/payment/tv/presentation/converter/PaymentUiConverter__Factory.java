/*
 * Creates PaymentUiConverter instances for Toothpick: createInstance resolves a UiCallCenter, a
 * ResourceManager and a ProductUiConverter from the requesting scope, in that order, and passes
 * them to the constructor. Every flag method answers false and getTargetScope returns its
 * argument, so nothing is cached and each createInstance call builds a new converter.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentUiConverter__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.fenvinor.ui.common.models.UiCallCenter uiCallCenter = targetScope.getInstance(ru.fenvinor.ui.common.models.UiCallCenter.class);
    app.core.resources.ResourceManager marker = targetScope.getInstance(app.core.resources.ResourceManager.class);
    ru.fenvinor.ui.product.tv.ProductUiConverter productUiConverter = targetScope.getInstance(ru.fenvinor.ui.product.tv.ProductUiConverter.class);
    // Each argument fills one constructor parameter in order, with UiCallCenter first and
    // ProductUiConverter last, so a new dependency needs both a lookup above and a slot here in
    // the same position.
    return new ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter(uiCallCenter, marker, productUiConverter);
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
