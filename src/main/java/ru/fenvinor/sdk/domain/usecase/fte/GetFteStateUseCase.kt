/*
 * Bodyless class that takes the landing content source without storing it.
 */
package ru.fenvinor.sdk.domain.usecase.fte

import toothpick.InjectConstructor
import app.menu.repository.LandingContentSource

@InjectConstructor
class GetFteStateUseCase(
    landingRepository: LandingContentSource
)
