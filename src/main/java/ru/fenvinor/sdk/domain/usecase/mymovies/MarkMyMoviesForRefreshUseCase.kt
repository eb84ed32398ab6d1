/*
 * Flags my movies for refresh by setting loaded on the concrete repository; invoke and
 * markForRefresh do the same.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.data.repository.MyMoviesRepositoryImpl

import toothpick.InjectConstructor

import app.menu.repository.MyMoviesRepository

@InjectConstructor
class MarkMyMoviesForRefreshUseCase(
    private val myMoviesRepository: MyMoviesRepository
) {
    operator fun invoke() = markForRefresh()

    /**
     * The bound implementation must be MyMoviesRepositoryImpl, or the cast throws
     * ClassCastException.
     */
    fun markForRefresh() {
        (myMoviesRepository as MyMoviesRepositoryImpl).loaded = true
    }
}
