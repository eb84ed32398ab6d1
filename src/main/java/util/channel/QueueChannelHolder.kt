package util.channel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Like [ChannelHolder], but for requests: a value offered before anyone collects waits in the
 * queue until a collector takes it, and each value is taken once.
 */
open class QueueChannelHolder<T> {

    private val channel = Channel<T>(Channel.BUFFERED)

    fun flow(): Flow<T> = channel.receiveAsFlow()

    fun offer(value: T) = channel.trySend(value).isSuccess
}
