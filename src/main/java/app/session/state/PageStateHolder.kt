/*
 * Holds a nullable current deep-link target plus a ChannelHolder of targets.
 */
package app.session.state

import app.content.card2.DeepLinkTarget
import util.channel.ChannelHolder

internal class PageStateHolder {
    var current: DeepLinkTarget? = null
    var cache: ChannelHolder<DeepLinkTarget> = ChannelHolder()

    /**
     * Resets current to null whatever target is passed.
     */
    fun clearCurrent(target: DeepLinkTarget?) {
        current = null
    }
}
