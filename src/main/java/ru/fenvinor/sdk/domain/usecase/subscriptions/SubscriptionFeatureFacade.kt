/*
 * Toothpick builds it from an ObserveSubscriptionsUseCase that it does not keep.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions

import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionFeatureFacade(
    observeSubscriptionsUseCase: ObserveSubscriptionsUseCase
)
