/*
 * Creates ConfirmAttachNewCardViewModel instances for Toothpick by resolving a
 * PaymentScreenListener from the requesting scope and passing it to the constructor. Every flag
 * method answers false and getTargetScope returns its argument, so each createInstance call yields
 * a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.dialogs;

import toothpick.Factory;
import toothpick.Scope;

public final class ConfirmAttachNewCardViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.dialogs.ConfirmAttachNewCardViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.dialogs.ConfirmAttachNewCardViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The listener is not created here. The scope's PaymentScreenListener binding, or a parent
    // scope's binding, decides which instance the view model receives.
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    return new ru.fenvinor.feature.payment.tv.presentation.dialogs.ConfirmAttachNewCardViewModel(paymentScreenListener);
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
