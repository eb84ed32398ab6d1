/*
 * Maps the repository's my-movies stream to CataloguePagination through the converter's
 * convertCollection, running one conversion for each value emitted.
 */
package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter

import toothpick.InjectConstructor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.catalogue.model.CataloguePagination

import app.menu.repository.MyMoviesRepository

/**
 * Unlike GetMyMoviesUseCase, which maps the result of getMyMovies, this maps observeMyMovies; both
 * use the same converter type.
 */
@InjectConstructor
class ObserveMyMoviesUseCase(
    private val myMoviesRepository: MyMoviesRepository,
    val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {
    /** The last loaded my-movies page, in the domain model. */
    operator fun invoke(): Flow<CataloguePagination> =
        myMoviesRepository.observeMyMovies().map(contentEntityDomainConverter::convertCollection)
}
