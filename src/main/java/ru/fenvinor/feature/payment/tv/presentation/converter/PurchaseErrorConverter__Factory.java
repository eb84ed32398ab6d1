/*
 * Creates PurchaseErrorConverter instances for Toothpick: createInstance resolves a
 * ResourceManager, a UiCallCenter and an AllErrorConverter from the requesting scope and passes
 * them to the constructor in that order. Every flag method answers false and getTargetScope
 * returns its argument, so nothing is cached and each createInstance call builds a new converter.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class PurchaseErrorConverter__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.core.resources.ResourceManager marker = targetScope.getInstance(app.core.resources.ResourceManager.class);
    ru.fenvinor.ui.common.models.UiCallCenter uiCallCenter = targetScope.getInstance(ru.fenvinor.ui.common.models.UiCallCenter.class);
    ru.fenvinor.ui.common.converters.AllErrorConverter allErrorConverter = targetScope.getInstance(ru.fenvinor.ui.common.converters.AllErrorConverter.class);
    // Unlike the PaymentUiConverter factory, this one passes ResourceManager before UiCallCenter,
    // following this constructor's own parameter order.
    return new ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter(marker, uiCallCenter, allErrorConverter);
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
