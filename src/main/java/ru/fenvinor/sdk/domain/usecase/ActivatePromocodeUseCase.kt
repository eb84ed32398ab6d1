/*
 * Activates a promo code through the promo-code repository and wraps the resulting flow in
 * PromocodeFlow, which produces the PromocodeInfo values. PromocodeFlow also receives the use case
 * itself, whose repositories and config are public properties. No work is done until invoke is
 * called.
 */
package ru.fenvinor.sdk.domain.usecase

import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.billing.flow.PromocodeFlow
import app.domain.download.PromocodeInfo
import app.menu.repository.PromocodeRepository
import kotlinx.coroutines.flow.Flow
import app.menu.repository.SubscriptionRepository2
import app.menu.repository.UserInfoRepository
import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Toothpick builds this use case through its constructor, so every dependency must be bound in the
 * injection scope.
 */
@InjectConstructor
class ActivatePromocodeUseCase(
    val promocodeRepository: PromocodeRepository,
    val userSubscriptionsRepository: SubscriptionRepository2,
    val userInfoRepository: UserInfoRepository,
    val globalPreferencesRepository: SubscriptionStatusRepository,
    val configModel: ConfigModel
) {
    /** Activates the code and tells what it gave: the element, the offer and, for a subscription, its product. */
    operator fun invoke(promocode: String): Flow<PromocodeInfo?> =
        PromocodeFlow(promocodeRepository.activatePromocode(promocode), this)
}
