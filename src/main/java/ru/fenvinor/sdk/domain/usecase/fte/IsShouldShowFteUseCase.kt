package ru.fenvinor.sdk.domain.usecase.fte

import app.domain.progress.ProgressState
import toothpick.InjectConstructor
import app.menu.repository.LandingContentSource

/**
 * Whether the first-time setup is still to show: until the setup itself has stored FINISHED.
 */
@InjectConstructor
class IsShouldShowFteUseCase(
    private val landingRepository: LandingContentSource
) {

    fun isShouldShowFte(): Boolean = landingRepository.fteState.get() != ProgressState.FINISHED.name
}
