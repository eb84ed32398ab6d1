package ru.fenvinor.sdk.domain.usecase.sport

import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a ShowScorePolicy kept under the name sportPrefs.
 */
@InjectConstructor
class IsShowScoreAllowedUseCase(
    private val sportPrefs: app.menu.repository.ShowScorePolicy
) {

    /** Whether the scores of sport events may be shown (the sport setting). */
    val isAllowed: Boolean get() = sportPrefs.sportSettingsProperty
}
