/*
 * Exposes an injected ElementStateStore as a ChannelsRepository, forwarding every store member to
 * it through class delegation.
 */
package ru.fenvinor.sdk.data.repository

import app.contentcard.store.ElementStateStore
import app.menu.repository.ChannelsRepository
import toothpick.InjectConstructor

@InjectConstructor
internal class ChannelsRepositoryImpl(
    override val channelsManager: ElementStateStore
) : ChannelsRepository, ElementStateStore by channelsManager
