/*
 * Declares a Toothpick-injected class with no members.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import toothpick.InjectConstructor

@InjectConstructor
class GetSubscriptionPurchasesUseCase
