/*
 * Toothpick builds this facade from eight subscription use cases, so requesting it first makes
 * each of them and their own dependencies.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions

import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionAdvantagesUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionOfferUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionPurchasesUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionTheBestUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.ObserveSubscriptionContentUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.ObserveSubscriptionPurchaseUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionDetailsFeatureFacade(
    observeSubscriptionByIdUseCase: ObserveSubscriptionByIdUseCase,
    observeSubscriptionContentUseCase: ObserveSubscriptionContentUseCase,
    observeSubscriptionPurchaseUseCase: ObserveSubscriptionPurchaseUseCase,
    getSubscriptionOfferUseCase: GetSubscriptionOfferUseCase,
    getSubscriptionPurchasesUseCase: GetSubscriptionPurchasesUseCase,
    getSubscriptionTheBestUseCase: GetSubscriptionTheBestUseCase,
    getSubscriptionAdvantagesUseCase: GetSubscriptionAdvantagesUseCase,
    observeSubscriptionsUseCase: ObserveSubscriptionsUseCase
)
