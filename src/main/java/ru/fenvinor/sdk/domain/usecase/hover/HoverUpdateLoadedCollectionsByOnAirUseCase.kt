package ru.fenvinor.sdk.domain.usecase.hover

import toothpick.InjectConstructor

/**
 * Has no constructor parameters and no members.
 */
@InjectConstructor
class HoverUpdateLoadedCollectionsByOnAirUseCase
