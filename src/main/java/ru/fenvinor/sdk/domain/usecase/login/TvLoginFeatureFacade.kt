package ru.fenvinor.sdk.domain.usecase.login

import toothpick.InjectConstructor

import app.menu.repository.ApmRepository

/**
 * Toothpick injects the ApmRepository, which is held privately as this facade's only dependency.
 */
@InjectConstructor
class TvLoginFeatureFacade(
    private val apmRepository: ApmRepository
)
