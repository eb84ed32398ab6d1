/*
 * Emits one status for each collection, queried when collected: ACTIVE if the repository returns
 * any active subscriptions for false, otherwise NONE.
 */
package app.domain.userstatus

import app.domain.payment.SubscriptionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.fenvinor.sdk.domain.usecase.products.GetUserStatusUseCase

internal class UserStatusLambda(private val useCase: GetUserStatusUseCase) {

    suspend operator fun invoke(): Flow<SubscriptionStatus> = flow {
        emit(if (useCase.repository.getActiveSubscriptions(false).isEmpty()) SubscriptionStatus.NONE else SubscriptionStatus.ACTIVE)
    }
}
