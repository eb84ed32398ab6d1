/*
 * An injectable class with no members, built by Toothpick.
 */
package ru.fenvinor.sdk.domain.usecase.hover

import toothpick.InjectConstructor

@InjectConstructor
class HoverCollectionGetTotalSizeUseCase
