/*
 * Checks one payment status while a card is being bound and either throws, re-emits the status or
 * waits on a bound-card element before emitting. The checks run in order and the first match wins.
 */
package app.billing.flow

import app.domain.payment.OrderStatus
import app.domain.payment.PaymentStatus
import app.mapper.observeBindCardElement
import app.view.extensions.intOrZero
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.exception.FailedConfirmSberbankProgramException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.usecase.PaymentCheckStatusUseCase

internal class BindCardStatusFlow(
	private val useCase: PaymentCheckStatusUseCase,
	private val paymentMethodType: PaymentMethodType,
	private val isStub: Boolean,
	private val cardToken: String,
	private val elementType: ElementType,
	private val checkAll: Boolean
) {
	/**
	 * Declared as a member extension on FlowCollector, so a caller needs this class in scope to
	 * call it. It emits into the receiver collector.
	 */
	suspend fun FlowCollector<PaymentStatus>.collectBindCardStatus(status: PaymentStatus) {
		when {
            // Если список привязанных карт лояльности пуст
            paymentMethodType.isSberbankProgram() && status.linkedCardLoyalties.isEmpty()
            -> throw FailedConfirmSberbankProgramException()
            status.transactionStatus == OrderStatus.FAILED
            -> throw ScreenApiStatusException(status.errorReasonCode.intOrZero())
            // In the stub case, the same status is emitted once for each value the bound-card
            // element flow produces, and the call suspends until that flow completes.
            isStub && status.transactionStatus == OrderStatus.COMPLETED
            -> useCase.repository.observeBindCardElement(
                cardToken = cardToken,
                elementType = elementType,
                checkAll = checkAll
            ).map { status }.collect(this)
            else -> BindCardStatusEmitter(status).emitResult(this)
        }
    }
}
