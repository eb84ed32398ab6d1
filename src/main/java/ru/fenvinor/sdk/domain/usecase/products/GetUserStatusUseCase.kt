/*
 * Exposes the user's subscription status as a cold flow that delegates its emissions to
 * UserStatusLambda.
 */
package ru.fenvinor.sdk.domain.usecase.products

import app.domain.payment.SubscriptionStatus
import app.domain.userstatus.UserStatusLambda
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import toothpick.InjectConstructor

@InjectConstructor
class GetUserStatusUseCase(
  val repository: UserInfoRepository
) {
    /** The user's subscription status, read once from the active subscriptions. */
    operator fun invoke(): Flow<SubscriptionStatus> = flow {
        // The lambda is given this use case, which carries the public repository. Because flow {}
        // runs its block for every collector, each collection builds a fresh lambda and re-emits
        // all of its values.
        emitAll(UserStatusLambda(this@GetUserStatusUseCase)())
    }
}
