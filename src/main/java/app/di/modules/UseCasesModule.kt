/*
 * Registers domain use cases so they can be injected by their own class. Each
 * bind<T>().singleton() without a target class lets Toothpick construct T itself, resolving its
 * constructor parameters from the bindings of the same scope or its parents, and then reuse that
 * one instance. The use cases fall into groups: catalogue and collections, my-movies bookmarks and
 * cache, content card, hover navigation and sport. Two holder objects are instead bound to
 * instances created when the module is constructed.
 */
package app.di.modules

import app.contentcard.flow.ContentCardPlaceholder
import app.network.callback.ActionResolverHolder
import ru.fenvinor.sdk.domain.usecase.ConnectDeviceUseCase
import ru.fenvinor.sdk.domain.usecase.PlaybackHistoryUseCase
import ru.fenvinor.sdk.domain.usecase.StartAppUseCase
import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade
import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.catalogue.ObserveCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.catalogue.RequestCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase
import ru.fenvinor.sdk.domain.usecase.collections.RefreshCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.contentCard.GetEventStatusUseCase
import ru.fenvinor.sdk.domain.usecase.contentCard.SetThumbUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverAddInnerCollectionSkeleton
import ru.fenvinor.sdk.domain.usecase.hover.HoverBuildCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverClearCollectionCacheUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverCollectionGetTotalSizeUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverEntityToDomainCollectionConverter
import ru.fenvinor.sdk.domain.usecase.hover.HoverFindCollectionByRowNumberUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverNavigateUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverObserveRootCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByInnerCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByListCollectionsUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByOnAirUseCase
import ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportGetTournamentCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.login.LogOutUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.AddToBookmarkUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.ClearMyMoviesCacheUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.GetMyMoviesUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.IsMyMoviesRefreshNeededUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.MarkMyMoviesForRefreshUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.MyMoviesInteractor
import ru.fenvinor.sdk.domain.usecase.mymovies.ObserveMyMoviesUseCase
import ru.fenvinor.sdk.domain.usecase.mymovies.RemoveFromBookmarkUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetOnAirCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetSportCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetSportHomeUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetTournamentCollectionIndexUseCase
import ru.fenvinor.sdk.domain.usecase.sport.IsShowScoreAllowedUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase
import toothpick.config.Module
import toothpick.ktp.binding.bind

class UseCasesModule : Module() {
    init {
        // A self-binding requires T to have a constructor Toothpick can inject; if it lacks one,
        // resolution fails at the first injection of T, not when this module is built.
        bind<CatalogueFeatureFacade>().singleton()
        bind<MoviesUseCase>().singleton()
        bind<KidsUseCase>().singleton()
        bind<LogOutUseCase>().singleton()
        bind<ConnectDeviceUseCase>().singleton()

        bind<CatalogueFeatureFacade>().singleton()
        bind<RequestCollectionUseCase>().singleton()
        bind<ObserveCollectionUseCase>().singleton()
        bind<ObserveUserActiveSubscriptionsUseCase>().singleton()
        bind<RefreshCollectionUseCase>().singleton()
        bind<SubscriptionsUseCase>().singleton()
        bind<PlaybackHistoryUseCase>().singleton()
        bind<ChannelsUseCase>().singleton()

        // StartAppUseCase is kept as its own singleton; anything that injects it in this scope
        // receives that same instance.
        bind<StartAppUseCase>().singleton()

        bind<MyMoviesInteractor>().singleton()
        bind<GetMyMoviesUseCase>().singleton()
        bind<ObserveMyMoviesUseCase>().singleton()
        bind<AddToBookmarkUseCase>().singleton()
        bind<RemoveFromBookmarkUseCase>().singleton()
        bind<MarkMyMoviesForRefreshUseCase>().singleton()
        bind<IsMyMoviesRefreshNeededUseCase>().singleton()
        bind<ClearMyMoviesCacheUseCase>().singleton()

        bind<InvalidateCollectionUseCase>().singleton()

        bind<SetThumbUseCase>().singleton()
        bind<GetEventStatusUseCase>().singleton()

        // Toothpick resolves bindings lazily by type, so listing the converter before the hover
        // use cases does not make it constructed first; creation order follows the injection
        // graph, not these lines.
        bind<HoverEntityToDomainCollectionConverter>().singleton()
        bind<HoverBuildCollectionUseCase>().singleton()
        bind<HoverNavigateUseCase>().singleton()
        bind<HoverUpdateLoadedCollectionsByInnerCollectionUseCase>().singleton()
        bind<HoverUpdateLoadedCollectionsByListCollectionsUseCase>().singleton()
        bind<HoverCollectionGetTotalSizeUseCase>().singleton()
        // The sport and on-air use cases sit among the hover bindings, but each is still an
        // independent type-keyed singleton with no link created here.
        bind<HoverSportGetTournamentCollectionUseCase>().singleton()
        bind<GetTournamentCollectionIndexUseCase>().singleton()
        bind<GetSportHomeUseCase>().singleton()
        bind<GetSportCollectionUseCase>().singleton()
        bind<IsShowScoreAllowedUseCase>().singleton()
        bind<GetOnAirCollectionUseCase>().singleton()
        bind<HoverUpdateLoadedCollectionsByOnAirUseCase>().singleton()
        bind<HoverFindCollectionByRowNumberUseCase>().singleton()
        bind<HoverObserveRootCollectionUseCase>().singleton()
        // Because every class binding here is a singleton, any in-memory state a use case keeps
        // lives as long as the scope, not per screen.
        bind<HoverClearCollectionCacheUseCase>().singleton()
        bind<HoverAddInnerCollectionSkeleton>().singleton()

        // toInstance hands out this exact object, built when the module is constructed; unlike the
        // bindings above, Toothpick never constructs it, so it needs no injectable constructor.
        bind<ActionResolverHolder>().toInstance(ActionResolverHolder())
        // ContentCardPlaceholder is likewise one object, reused at every injection point of the
        // scope that installs this module.
        bind<ContentCardPlaceholder>().toInstance(ContentCardPlaceholder())
    }
}
