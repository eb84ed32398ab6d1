/*
 * Specializes ChannelHolder to carry PhoneChangeState values, idle or new-phone.
 */
package app.activation.phone

import util.channel.ChannelHolder

class PhoneChangeCache : ChannelHolder<PhoneChangeState>()
