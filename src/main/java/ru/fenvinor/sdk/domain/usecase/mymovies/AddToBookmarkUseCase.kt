package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase

import toothpick.InjectConstructor

import app.menu.repository.ElementsRepository
import app.menu.repository.MyMoviesRepository

/**
 * Depends on both the refresh marker and collection invalidation, alongside the repositories, all
 * injected by Toothpick.
 */
@InjectConstructor
class AddToBookmarkUseCase(
    private val myMoviesRepository: MyMoviesRepository,
    private val elementsRepository: ElementsRepository,
    private val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    private val invalidateCollectionUseCase: InvalidateCollectionUseCase
)
