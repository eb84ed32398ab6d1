/*
 * Groups the my-movies use cases with collection invalidation and the logout-availability check
 * into one injectable object. Callers reach its public vals directly, and it adds no logic of its
 * own.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.usecase.IsLogoutAvailableUseCase
import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase

import toothpick.InjectConstructor

@InjectConstructor
class MyMoviesInteractor(
    val getMyMoviesUseCase: GetMyMoviesUseCase,
    val observeMyMoviesUseCase: ObserveMyMoviesUseCase,
    val invalidateCollectionUseCase: InvalidateCollectionUseCase,
    val isLogoutAvailableUseCase: IsLogoutAvailableUseCase,
    val clearMyMoviesCacheUseCase: ClearMyMoviesCacheUseCase,
    val isMyMoviesRefreshNeededUseCase: IsMyMoviesRefreshNeededUseCase
)
