/*
 * Serializable transaction with an id and activation rules.
 */
package app.domain.payment

import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ActivationRule
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

data class TransactionInfo(
    val id: String,
    val activationRules: Set<ActivationRule>,
    @Transient
    val elementResponse: ElementResponse?
) : Serializable
