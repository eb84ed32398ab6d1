package ru.fenvinor.sdk.domain.usecase.fte

import app.domain.progress.ProgressState
import toothpick.InjectConstructor
import app.menu.repository.LandingContentSource

/**
 * Stores the first-time-setup state (its enum name) through the landing source.
 */
@InjectConstructor
class SetFteStateUseCase(
    @JvmField val landingRepository: LandingContentSource
) {

    fun setFteState(state: ProgressState) {
        landingRepository.fteState.set(state.name)
    }
}
