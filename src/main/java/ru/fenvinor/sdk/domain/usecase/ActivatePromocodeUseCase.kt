package ru.fenvinor.sdk.domain.usecase

import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.core.client.domain.repository.PromocodeRepository
import app.menu.repository.SubscriptionRepository2
import app.menu.repository.UserInfoRepository
import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Dependencies are supplied by Toothpick through the constructor.
 */
@InjectConstructor
class ActivatePromocodeUseCase(
    private val promocodeRepository: PromocodeRepository,
    private val userSubscriptionsRepository: SubscriptionRepository2,
    private val userInfoRepository: UserInfoRepository,
    private val globalPreferencesRepository: SubscriptionStatusRepository,
    private val configModel: ConfigModel
)
