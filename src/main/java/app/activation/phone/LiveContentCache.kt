/*
 * Specializes ChannelHolder to carry LiveContentState values, idle or selected.
 */
package app.activation.phone

import util.channel.ChannelHolder

class LiveContentCache : ChannelHolder<LiveContentState>()
