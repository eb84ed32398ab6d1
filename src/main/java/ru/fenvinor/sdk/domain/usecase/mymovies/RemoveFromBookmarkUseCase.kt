package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase

import toothpick.InjectConstructor

import app.menu.repository.ElementsRepository
import app.menu.repository.MyMoviesRepository

/**
 * Takes the same four dependencies as AddToBookmarkUseCase, all injected privately by Toothpick.
 */
@InjectConstructor
class RemoveFromBookmarkUseCase(
    private val myMoviesRepository: MyMoviesRepository,
    private val elementsRepository: ElementsRepository,
    private val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    private val invalidateCollectionUseCase: InvalidateCollectionUseCase
)
