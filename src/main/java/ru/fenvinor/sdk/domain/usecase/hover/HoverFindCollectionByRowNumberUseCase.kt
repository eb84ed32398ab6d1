package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.HoverCollection
import toothpick.InjectConstructor

/**
 * Finds the hover row shown at a row number.
 */
@InjectConstructor
class HoverFindCollectionByRowNumberUseCase {

    /**
     * Rows are counted with [leadingCollections] first, then [loadedCollections]; a row number
     * outside them gives null.
     */
    operator fun invoke(
        loadedCollections: List<HoverCollection>,
        leadingCollections: List<HoverCollection>,
        rowNumber: Int
    ): HoverCollection? = (leadingCollections + loadedCollections).getOrNull(rowNumber)
}
