/*
 * Lets Toothpick build AddPhoneSuccessViewModel from five scope lookups, among them
 * PaymentInteractor and SubscriptionTimelinePeriodsConverter, and passes them to the constructor
 * in the order they are fetched. Every flag method returns false, so this factory asks Toothpick
 * for no scope binding, singleton reuse or release handling, and each resolution yields a new view
 * model.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs;

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback;
import ru.fenvinor.sdk.domain.usecase.payment.PaymentInteractor;
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.settings.tv.binding.FeatureComponent;

public final class AddPhoneSuccessViewModel__Factory implements Factory<AddPhoneSuccessViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public AddPhoneSuccessViewModel createInstance(Scope scope) {
    // All five lookups use the scope the view model was requested in, because getTargetScope
    // returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    AddPhoneDialogsCallback addPhoneDialogsCallback = (AddPhoneDialogsCallback) targetScope.getInstance(AddPhoneDialogsCallback.class);
    PaymentInteractor paymentInteractor = (PaymentInteractor) targetScope.getInstance(PaymentInteractor.class);
    SubscriptionTimelinePeriodsConverter subscriptionTimelinePeriodsConverter = (SubscriptionTimelinePeriodsConverter) targetScope.getInstance(SubscriptionTimelinePeriodsConverter.class);
    // No cast is needed since getInstance returns the type of the class it is given. The result
    // goes to the constructor as its last argument under the name marker.
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    return new AddPhoneSuccessViewModel(featureComponent, addPhoneDialogsCallback, paymentInteractor, subscriptionTimelinePeriodsConverter, marker);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
}
