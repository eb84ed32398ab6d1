package ru.fenvinor.feature.kids.tv.impl.presentation

import app.catalogue.model.CataloguePagination
import app.mapper.loadCollectionPage
import app.menu.repository.CachePolicy
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase

/** The kids showcase's collection id (the one that [KidsUseCase.setListAutomaticalUpdate] resets). */
private const val KIDS_COLLECTION_ID = "mainkids"

/**
 * One page of the kids showcase from the server; the first page (offset 0) starts the stored pages
 * anew, later pages are appended to them.
 */
internal fun KidsUseCase.loadCollection(limit: Int, offset: Int): Flow<CataloguePagination> =
    collectionListRepository.loadCollectionPage(KIDS_COLLECTION_ID, CachePolicy.REMOTE, limit, offset)

/** All pages of the kids showcase loaded so far, as they grow. */
internal fun KidsUseCase.observeCollection(): Flow<CataloguePagination> =
    collectionListRepository.observeCollectionList(KIDS_COLLECTION_ID)

/** Drops the kids showcase's loaded pages. */
internal fun KidsUseCase.clearCollection() =
    collectionListRepository.resetCollection(KIDS_COLLECTION_ID)
