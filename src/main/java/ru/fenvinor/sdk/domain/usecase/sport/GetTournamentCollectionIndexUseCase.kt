/*
 * Declares a Toothpick-built class with only an empty companion object.
 */
package ru.fenvinor.sdk.domain.usecase.sport

import toothpick.InjectConstructor

@InjectConstructor
class GetTournamentCollectionIndexUseCase()
{
    companion object
}
