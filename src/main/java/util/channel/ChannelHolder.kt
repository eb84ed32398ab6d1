/*
 * Wraps a buffered broadcast channel: each flow collector receives values sent after it
 * subscribes, and offer sends without suspending and reports whether it succeeded.
 */
package util.channel

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

/**
 * Обертка над [BroadcastChannel]
 */
open class ChannelHolder<T> {
    private val channel = BroadcastChannel<T>(Channel.BUFFERED)

    fun flow(): Flow<T> = channel.asFlow()

    fun offer(value: T) = channel.trySend(value).isSuccess
}
