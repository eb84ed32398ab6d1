/*
 * Wraps MyMoviesRepository.clearCache as a single invokable call, injected through Toothpick.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies

import toothpick.InjectConstructor

import app.menu.repository.MyMoviesRepository

@InjectConstructor
class ClearMyMoviesCacheUseCase(
    private val myMoviesRepository: MyMoviesRepository
) {
    /**
     * The return type is inferred, so whatever clearCache returns passes straight through.
     */
    operator fun invoke() = myMoviesRepository.clearCache()
}
