package ru.fenvinor.sdk.domain.usecase.login

import toothpick.InjectConstructor

import app.menu.repository.ApmRepository
import app.menu.repository.LoginableResult
import kotlinx.coroutines.flow.Flow

/**
 * Toothpick injects the ApmRepository, which is held privately as this facade's only dependency.
 */
@InjectConstructor
class TvLoginFeatureFacade(
    private val apmRepository: ApmRepository
) {

    /** Logs in with the phone and the SMS code sent to it. */
    fun login(phone: String, code: String): Flow<LoginableResult> = apmRepository.loginByPhone(phone, code)
}
