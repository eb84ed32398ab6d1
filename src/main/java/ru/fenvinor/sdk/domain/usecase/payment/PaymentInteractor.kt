/*
 * Bundles the server time, sport item and subscription renewal use cases into one injected
 * dependency; it adds no logic of its own.
 */
package ru.fenvinor.sdk.domain.usecase.payment

import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase
import toothpick.InjectConstructor

@InjectConstructor
class PaymentInteractor(
    val getServerTimeUseCase: GetServerTimeUseCase,
    val getSportItemUseCase: GetSportItemUseCase,
    val getSubscriptionRenewalInfoUseCase: GetSubscriptionRenewalInfoUseCase,
)
