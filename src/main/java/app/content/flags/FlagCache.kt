/*
 * An empty subclass that fixes ChannelHolder's value type to Boolean.
 */
package app.content.flags

import util.channel.ChannelHolder

class FlagCache : ChannelHolder<Boolean>()
