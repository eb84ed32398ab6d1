package ru.fenvinor.sdk.domain.usecase.main

import toothpick.InjectConstructor

import app.content.card2.MainMenuItem
import app.menu.flow.MainMenuFlatMapCoroutine
import app.menu.flow.MenuSubscriptionCoroutine
import app.menu.flow.SubscriptionReplaceFlow
import app.menu.repository.MainMenuRepository
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import subscription.model.Subscription

/**
 * Both repositories are public vals, so callers can reach them directly through this facade.
 */
@InjectConstructor
class MainFeatureFacade(
    val mainMenuRepository: MainMenuRepository,
    val userInfoRepository: UserInfoRepository
) {

    /** The stored top menu, with the multisubscription entry swapped by whether one is bought. */
    fun mainMenuFlow(): Flow<List<MainMenuItem>> =
        flow(MenuSubscriptionCoroutine(this)).flatMapConcat { pair ->
            flow<List<MainMenuItem>> { MainMenuFlatMapCoroutine(this@MainFeatureFacade)(this, pair) }
        }

    /** Emits when the menu must change: the purchased state of the subscriptions changed. */
    fun mainMenuUpdatesFlow(): Flow<Pair<String, String>> =
        SubscriptionReplaceFlow(observeActiveSubscriptions(true), this).distinctUntilChanged()

    fun observeActiveSubscriptions(withoutSport: Boolean): Flow<List<Subscription>> =
        userInfoRepository.observeUsersActiveSubscriptions(withoutSport)
}
