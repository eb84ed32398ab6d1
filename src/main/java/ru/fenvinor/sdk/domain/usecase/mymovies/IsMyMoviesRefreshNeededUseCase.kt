/*
 * Wraps MyMoviesRepository.isRefreshNeeded as an invokable use case, returning its Boolean
 * unchanged to the caller.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies

import toothpick.InjectConstructor

import app.menu.repository.MyMoviesRepository

@InjectConstructor
class IsMyMoviesRefreshNeededUseCase(
    private val myMoviesRepository: MyMoviesRepository,
) {
    operator fun invoke(): Boolean = myMoviesRepository.isRefreshNeeded()
}
