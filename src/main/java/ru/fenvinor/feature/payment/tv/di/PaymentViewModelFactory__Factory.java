/*
 * Builds a PaymentViewModelFactory for Toothpick from nine dependencies resolved by class in the
 * requesting scope. They are a PaymentHeaderLiveData, a PaymentRepository, two purchase use cases,
 * a PaymentScreenListener, two analytics interactors and two converters. createInstance fetches
 * them all first and constructs the factory last. The false annotation flags mean no caching, so
 * each request gets its own factory.
 */
package ru.fenvinor.feature.payment.tv.di;

import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor;
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase;
import ru.fenvinor.sdk.domain.usecase.payment.PreparePurchaseUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.product.tv.ProductUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.PaymentRepository;
import app.payment.tv.navigation.PaymentScreenListener;

public final class PaymentViewModelFactory__Factory implements Factory<PaymentViewModelFactory> {
  @Override
  public PaymentViewModelFactory createInstance(Scope scope) {
    // The target scope is the scope passed in, so all nine lookups start there; an unresolvable
    // type aborts creation before the factory is built.
    Scope targetScope = getTargetScope(scope);
    // PaymentHeaderLiveData comes from the scope like any other dependency, so whether this
    // factory shares it with other consumers depends on how the scope binds it, not on this class.
    PaymentHeaderLiveData paymentHeaderLiveData = targetScope.getInstance(PaymentHeaderLiveData.class);
    PaymentRepository paymentRepository = targetScope.getInstance(PaymentRepository.class);
    PreparePurchaseUseCase prepareUseCase = targetScope.getInstance(PreparePurchaseUseCase.class);
    GetPurchasedElementUseCase getPurchasedElementUseCase = targetScope.getInstance(GetPurchasedElementUseCase.class);
    PaymentScreenListener screenListener = targetScope.getInstance(PaymentScreenListener.class);
    PaymentAnalyticsInteractor paymentAnalyticsInteractor = targetScope.getInstance(PaymentAnalyticsInteractor.class);
    AnalyticsErrorInteractor analyticsErrorInteractor = targetScope.getInstance(AnalyticsErrorInteractor.class);
    AllErrorConverter allErrorConverter = targetScope.getInstance(AllErrorConverter.class);
    ProductUiConverter productUiConverter = targetScope.getInstance(ProductUiConverter.class);
    // Arguments follow the lookup order above. Local names such as prepareUseCase and
    // screenListener differ from their type names but hold the instances fetched for those types.
    PaymentViewModelFactory paymentViewModelFactory = new PaymentViewModelFactory(
        paymentHeaderLiveData,
        paymentRepository,
        prepareUseCase,
        getPurchasedElementUseCase,
        screenListener,
        paymentAnalyticsInteractor,
        analyticsErrorInteractor,
        allErrorConverter,
        productUiConverter
    );
    return paymentViewModelFactory;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasSingletonAnnotation() {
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
}
