/*
 * Exposes logout as a cold flow, so nothing runs until it is collected. Then flowOf(Unit) emits
 * once, and flatMapConcat starts a flow whose body passes this use case, the collector and that
 * Unit to LogoutFromServerFlatMap. The repositories and channelsUseCase are public properties,
 * reachable through the instance passed in.
 */
package ru.fenvinor.sdk.domain.usecase.login

import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase

import toothpick.InjectConstructor

import app.logout.LogoutFromServerFlatMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import app.menu.repository.CollectionListRepository
import app.menu.repository.PatchWallRepository as HistoryRepository
import app.menu.repository.LogOutRepository
import app.menu.repository.TopMenuRepository

/**
 * Toothpick supplies all five constructor arguments; channelsUseCase is a var, so it can be
 * reassigned after construction.
 */
@InjectConstructor
class LogOutUseCase(
    val logoutRepository: LogOutRepository,
    val collectionListRepository: CollectionListRepository,
    val topMenuRepository: TopMenuRepository,
    val historyRepository: HistoryRepository,
    var channelsUseCase: ChannelsUseCase
) {

    /** Clears the local collections, history and channel progress, then logs out on the server. */
    fun logOutFromServer(): Flow<Unit> =
        flowOf(Unit).flatMapConcat { value -> flow<Unit> { LogoutFromServerFlatMap(this@LogOutUseCase)(this, value) } }
}
