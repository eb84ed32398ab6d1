package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter

import toothpick.InjectConstructor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.catalogue.model.CataloguePagination

import app.menu.repository.MyMoviesRepository

/**
 * Pairs the repository with a converter, both injected privately, so this class can use either.
 */
@InjectConstructor
class GetMyMoviesUseCase(
    val myMoviesRepository: MyMoviesRepository,
    val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {
    /** Loads my movies from the server and converts the page to the domain model. */
    operator fun invoke(): Flow<CataloguePagination> =
        myMoviesRepository.getMyMovies().map(contentEntityDomainConverter::convertCollection)
}
