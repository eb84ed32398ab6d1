package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import toothpick.InjectConstructor

/**
 * Has no dependencies, so Toothpick can always construct it.
 */
@InjectConstructor
class ConvertToRoles
