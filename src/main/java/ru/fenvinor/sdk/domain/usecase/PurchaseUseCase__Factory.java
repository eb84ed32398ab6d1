/*
 * Builds a PurchaseUseCase for the Toothpick injector by taking its ten collaborators from the
 * given scope and passing them to the constructor. The collaborators are the payment, subscription
 * and patch-wall repositories, the movies, kids and channels use cases, the catalogue facade, the
 * payment status check, the my-movies refresh marker and the collection invalidator. Every
 * annotation flag returns false, so Toothpick treats the result as unscoped and not cached, and
 * each request through this factory builds a new instance.
 */
package ru.fenvinor.sdk.domain.usecase;

import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade;
import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase;
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase;
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase;
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase;
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.PatchWallRepository;
import app.menu.repository.SubscriptionRepository;
import app.menu.repository.PaymentRepository;

@SuppressWarnings({ "unchecked" })
public final class PurchaseUseCase__Factory implements Factory<PurchaseUseCase> {
  @Override
  public PurchaseUseCase createInstance(Scope scope) {
    // All ten lookups go through the scope returned by getTargetScope, which here is the argument
    // itself, so dependencies come from the scope doing the injection.
    Scope targetScope = getTargetScope(scope);
    Object paymentRepository0 = targetScope.getInstance(PaymentRepository.class);
    Object moviesUseCase0 = targetScope.getInstance(MoviesUseCase.class);
    Object kidsUseCase0 = targetScope.getInstance(KidsUseCase.class);
    Object catalogueFeatureFacade0 = targetScope.getInstance(CatalogueFeatureFacade.class);
    Object channelsUseCase0 = targetScope.getInstance(ChannelsUseCase.class);
    Object paymentCheckStatusUseCase0 = targetScope.getInstance(PaymentCheckStatusUseCase.class);
    Object markMyMoviesForRefreshUseCase0 = targetScope.getInstance(MarkMyMoviesForRefreshUseCase.class);
    Object invalidateCollectionUseCase0 = targetScope.getInstance(InvalidateCollectionUseCase.class);
    Object subscriptionRepository0 = targetScope.getInstance(SubscriptionRepository.class);
    Object patchWallRepository0 = targetScope.getInstance(PatchWallRepository.class);
    // Each Object is cast to its declared type, and a binding of another type fails here with
    // ClassCastException. The argument order must match the constructor's parameter order, since
    // several of these are resolved in a different order above.
    return new PurchaseUseCase((PaymentRepository) paymentRepository0, (MoviesUseCase) moviesUseCase0, (KidsUseCase) kidsUseCase0, (CatalogueFeatureFacade) catalogueFeatureFacade0, (ChannelsUseCase) channelsUseCase0, (PaymentCheckStatusUseCase) paymentCheckStatusUseCase0, (MarkMyMoviesForRefreshUseCase) markMyMoviesForRefreshUseCase0, (InvalidateCollectionUseCase) invalidateCollectionUseCase0, (SubscriptionRepository) subscriptionRepository0, (PatchWallRepository) patchWallRepository0);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
