/*
 * Serializable wrapper around an optional AuthFlowStep, which becomes null when the field is
 * missing.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import app.content.card2.AuthFlowStep
import kotlinx.serialization.Serializable

@Serializable
data class ActivationAction(
    val activationActionType: AuthFlowStep? = null,
)
