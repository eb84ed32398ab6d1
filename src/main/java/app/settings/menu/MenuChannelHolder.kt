/*
 * Holds one mutable ChannelHolder typed to ScreenName; the property can be reassigned.
 */
package app.settings.menu

import util.channel.ChannelHolder

class MenuChannelHolder {
    var channelHolder = ChannelHolder<ScreenName>()
}
