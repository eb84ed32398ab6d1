/*
 * An injectable class with no members of its own; its companion keeps the skeleton, banner and
 * tournament types in ALLOWED_TYPES.
 */
package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.HoverCollection
import toothpick.InjectConstructor

@InjectConstructor
class HoverNavigateUseCase {

    companion object {
        val ALLOWED_TYPES = setOf(
            HoverCollection.CollectionType.SKELETON,
            HoverCollection.CollectionType.BANNER,
            HoverCollection.CollectionType.TOURNAMENT,
        )
    }
}
