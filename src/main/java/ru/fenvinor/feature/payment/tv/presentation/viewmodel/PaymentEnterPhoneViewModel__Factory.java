/*
 * Creates PaymentEnterPhoneViewModel instances for Toothpick: createInstance resolves seven
 * objects from the requesting scope and passes them to the constructor in parameter order. Among
 * them are the shared PaymentHeaderLiveData, the PaymentScreenListener, a Marker and the
 * ConfigModel. Every flag method answers false and getTargetScope returns its argument, so each
 * createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentEnterPhoneViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel createInstance(
      Scope scope) {
    // The lookups run one at a time in this order. If one fails, its exception leaves
    // createInstance before the constructor runs.
    Scope targetScope = getTargetScope(scope);
    // The other payment view model factories also request this header type, so they hold the same
    // header object only when the scope binding keeps a single instance.
    ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData paymentHeaderLiveData = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData.class);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor paymentAnalyticsInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor.class);
    app.keyboard.assets.KeyboardAssetLoader keyboardAssetLoader = targetScope.getInstance(app.keyboard.assets.KeyboardAssetLoader.class);
    ru.fenvinor.ui.tv.converters.EnteredPhoneChecker enteredPhoneChecker = targetScope.getInstance(ru.fenvinor.ui.tv.converters.EnteredPhoneChecker.class);
    x0.a.o.j.marker.Marker marker = targetScope.getInstance(x0.a.o.j.marker.Marker.class);
    ru.fenvinor.sdk.domain.entity.config.ConfigModel configModel = targetScope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    // Seven positional arguments follow the constructor, from PaymentHeaderLiveData first to
    // ConfigModel last. A dependency added to the view model needs a lookup above and a slot here
    // in the same position.
    return new ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel(paymentHeaderLiveData, paymentScreenListener, paymentAnalyticsInteractor, keyboardAssetLoader, enteredPhoneChecker, marker, configModel);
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
