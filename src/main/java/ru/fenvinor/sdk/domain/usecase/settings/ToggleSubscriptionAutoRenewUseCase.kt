package ru.fenvinor.sdk.domain.usecase.settings

import app.core.domain.data.repository.SubscriptionsRepository
import toothpick.InjectConstructor

@InjectConstructor
class ToggleSubscriptionAutoRenewUseCase(
  private val subscriptionsRepository: SubscriptionsRepository
)
