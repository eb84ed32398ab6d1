/*
 * Turns the flow of the user's subscriptions into renewal info for the subscription behind one
 * product.
 */
package ru.fenvinor.sdk.domain.usecase.contentCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import toothpick.InjectConstructor
import app.mapper.toSubscriptionRenewal
import app.billing.product.Product
import app.contentcard.flow.SubscriptionRenewalInfo
import app.menu.repository.SubscriptionRepository2
import app.menu.repository.preferences.SubscriptionStatusRepository

/**
 * Возвращает информацию о пролонгации подписки.
 */
@InjectConstructor
class GetSubscriptionRenewalInfoUseCase(
    private val userSubscriptionsRepository: SubscriptionRepository2,
    private val globalPreferencesRepository: SubscriptionStatusRepository
) {

    /**
     * Возвращает информацию о пролонгации подписки.
     */
    operator fun invoke(
        product: Product.SubscriptionProduct
    ): Flow<SubscriptionRenewalInfo> {
        // The long value is read once here to request the subscriptions. It is read again on each
        // emission for the mapping, so the two readings can differ.
        val subscriptionsFlow = userSubscriptionsRepository
                .loadUserSubscriptions(globalPreferencesRepository.getLongValue())
        // An emission is dropped, not emitted, when its list has no subscription with the
        // product's subscription id or the mapping returns null. So the flow can stay silent.
        return subscriptionsFlow.mapNotNull { value ->
            value.firstOrNull { it.id == product.subscription.id }
                ?.toSubscriptionRenewal(
                    product,
                    globalPreferencesRepository.getLongValue()
                )
        }
    }
}
