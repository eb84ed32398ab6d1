package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter

import toothpick.InjectConstructor

import app.menu.repository.MyMoviesRepository

/**
 * Pairs the repository with a converter, both injected privately, so this class can use either.
 */
@InjectConstructor
class GetMyMoviesUseCase(
    private val myMoviesRepository: MyMoviesRepository,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
)
