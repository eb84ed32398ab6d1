package ru.fenvinor.sdk.domain.usecase.subscriptions

import app.menu.repository.PatchWallRepository
import app.menu.repository.SubscriptionRepository
import toothpick.InjectConstructor

/**
 * Toothpick-built holder of a SubscriptionRepository and a PatchWallRepository, the latter stored
 * as historyRepository.
 */
@InjectConstructor
class SubscriptionsUseCase(
    private val subscriptionsRepository: SubscriptionRepository,
    private val historyRepository: PatchWallRepository
)
