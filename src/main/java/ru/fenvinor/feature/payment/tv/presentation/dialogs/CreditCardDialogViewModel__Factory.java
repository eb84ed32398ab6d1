/*
 * Creates CreditCardDialogViewModel instances for Toothpick from two objects resolved in the
 * requesting scope: a PaymentScreenListener and a RepeatSubmitMessageLiveData, passed in that
 * order. Every flag method answers false and getTargetScope returns its argument, so each
 * createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.dialogs;

import toothpick.Factory;
import toothpick.Scope;

public final class CreditCardDialogViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    // The PaymentNewCardViewModel factory asks for this same type. The RepeatSubmitMessageLiveData
    // factory caches nothing, so the two view models share one object only if the scope binds it
    // to a single instance.
    ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData repeatSubmitMessageLiveData = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData.class);
    return new ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel(paymentScreenListener, repeatSubmitMessageLiveData);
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
