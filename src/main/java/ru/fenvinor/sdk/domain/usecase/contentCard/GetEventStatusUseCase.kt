package ru.fenvinor.sdk.domain.usecase.contentCard

import toothpick.InjectConstructor

/**
 * Has no constructor parameters or members.
 */
@InjectConstructor
internal class GetEventStatusUseCase
