/*
 * Gives a Boolean ChannelHolder a separate type for activation results.
 */
package app.activation.phone

import util.channel.ChannelHolder

class ActivationResultCache : ChannelHolder<Boolean>()
