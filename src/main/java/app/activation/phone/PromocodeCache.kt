/*
 * An empty subclass fixing ChannelHolder to String values for promocodes.
 */
package app.activation.phone

import util.channel.ChannelHolder

class PromocodeCache : ChannelHolder<String>()
