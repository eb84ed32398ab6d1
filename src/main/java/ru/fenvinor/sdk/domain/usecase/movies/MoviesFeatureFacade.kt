/*
 * Toothpick builds this from a GetCatalogueRowItemsUseCase; it stores no property and declares no
 * members.
 */
package ru.fenvinor.sdk.domain.usecase.movies

import ru.fenvinor.sdk.domain.usecase.catalogue.GetCatalogueRowItemsUseCase

import toothpick.InjectConstructor

@InjectConstructor
class MoviesFeatureFacade(
    getCatalogueRowItemsUseCase: GetCatalogueRowItemsUseCase
)
