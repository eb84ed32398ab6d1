/*
 * An injectable class with no members and an empty companion.
 */
package ru.fenvinor.sdk.domain.usecase.hover.sport

import toothpick.InjectConstructor

@InjectConstructor
class HoverSportGetTournamentCollectionUseCase {

    companion object
}
