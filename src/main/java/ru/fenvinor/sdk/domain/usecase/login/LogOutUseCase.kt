package ru.fenvinor.sdk.domain.usecase.login

import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase

import toothpick.InjectConstructor

import app.menu.repository.CollectionListRepository
import app.menu.repository.PatchWallRepository as HistoryRepository
import app.menu.repository.LogOutRepository
import app.menu.repository.TopMenuRepository

/**
 * Toothpick builds this from its constructor; channelsUseCase is a var, so it can be reassigned
 * after injection, unlike the repositories.
 */
@InjectConstructor
class LogOutUseCase(
    private val logoutRepository: LogOutRepository,
    private val collectionListRepository: CollectionListRepository,
    private val topMenuRepository: TopMenuRepository,
    private val historyRepository: HistoryRepository,
    private var channelsUseCase: ChannelsUseCase
)
