/*
 * Assembles ContentCardFeatureFacade for Toothpick from fourteen dependencies, all looked up in
 * the requesting scope. They include repositories, several use cases, an action resolver holder, a
 * placeholder, the config model and a catalogue converter. Several of these use cases are unscoped
 * and their factories resolve further dependencies. One facade request can therefore build
 * MoviesUseCase, ChannelsUseCase, KidsUseCase and RefreshCollectionUseCase along the way.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase;
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase;
import ru.fenvinor.sdk.domain.usecase.mymovies.AddToBookmarkUseCase;
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase;
import ru.fenvinor.sdk.domain.usecase.mymovies.RemoveFromBookmarkUseCase;
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.ContentCardRepository;
import app.menu.repository.UserInfoRepository;
import app.contentcard.flow.ContentCardPlaceholder;
import app.network.callback.ActionResolverHolder;

@SuppressWarnings("Convert2Diamond")
public final class ContentCardFeatureFacade__Factory implements Factory<ContentCardFeatureFacade> {
  @Override
  @SuppressWarnings("unchecked")
  public ContentCardFeatureFacade createInstance(Scope scope) {
    // Every lookup goes through this one target scope, which is the scope passed in, so the facade
    // sees the same bindings its caller sees.
    Scope targetScope = getTargetScope(scope);
    ContentCardRepository param1 = targetScope.getInstance(ContentCardRepository.class);
    UserInfoRepository param2 = targetScope.getInstance(UserInfoRepository.class);
    ObserveUserActiveSubscriptionsUseCase param3 = targetScope.getInstance(ObserveUserActiveSubscriptionsUseCase.class);
    MoviesUseCase param4 = targetScope.getInstance(MoviesUseCase.class);
    AddToBookmarkUseCase param5 = targetScope.getInstance(AddToBookmarkUseCase.class);
    RemoveFromBookmarkUseCase param6 = targetScope.getInstance(RemoveFromBookmarkUseCase.class);
    MarkMyMoviesForRefreshUseCase param7 = targetScope.getInstance(MarkMyMoviesForRefreshUseCase.class);
    ActionResolverHolder param8 = targetScope.getInstance(ActionResolverHolder.class);
    ContentCardPlaceholder param9 = targetScope.getInstance(ContentCardPlaceholder.class);
    GetEventStatusUseCase param10 = targetScope.getInstance(GetEventStatusUseCase.class);
    SetThumbUseCase param11 = targetScope.getInstance(SetThumbUseCase.class);
    // KidsUseCase and MoviesUseCase each resolve their own RefreshCollectionUseCase and
    // CatalogueEntityDomainConverter. Those need not be the converter passed here as param14
    // unless the scope binds a shared instance.
    KidsUseCase param12 = targetScope.getInstance(KidsUseCase.class);
    ConfigModel param13 = targetScope.getInstance(ConfigModel.class);
    CatalogueEntityDomainConverter param14 = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    // The fourteen arguments are passed by position, so any change to the constructor's parameter
    // list must be mirrored here in the same order.
    return new ContentCardFeatureFacade(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
