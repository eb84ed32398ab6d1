package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter

import toothpick.InjectConstructor

import app.menu.repository.MyMoviesRepository

/**
 * The repository and converter are both injected privately, the same pair GetMyMoviesUseCase
 * takes.
 */
@InjectConstructor
class ObserveMyMoviesUseCase(
    private val myMoviesRepository: MyMoviesRepository,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
)
