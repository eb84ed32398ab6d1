/*
 * Creates MoviesUseCase for Toothpick from four dependencies resolved in the requesting scope. Two
 * of them are other use cases, RefreshCollectionUseCase and ChannelsUseCase. Resolving
 * ChannelsUseCase also pulls in its four repositories, so one MoviesUseCase request can build a
 * small dependency tree.
 */
package ru.fenvinor.sdk.domain.usecase.collections;

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter;
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.CollectionListRepository;

@SuppressWarnings("Convert2Diamond")
public final class MoviesUseCase__Factory implements Factory<MoviesUseCase> {
  @Override
  @SuppressWarnings("unchecked")
  public MoviesUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CollectionListRepository param1 = targetScope.getInstance(CollectionListRepository.class);
    RefreshCollectionUseCase param2 = targetScope.getInstance(RefreshCollectionUseCase.class);
    // ChannelsUseCase reports no singleton annotation, so this lookup gets no shared instance from
    // that factory. Each MoviesUseCase receives its own ChannelsUseCase unless the scope binds
    // one.
    ChannelsUseCase param3 = targetScope.getInstance(ChannelsUseCase.class);
    CatalogueEntityDomainConverter param4 = targetScope.getInstance(CatalogueEntityDomainConverter.class);
    return new MoviesUseCase(param1, param2, param3, param4);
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
