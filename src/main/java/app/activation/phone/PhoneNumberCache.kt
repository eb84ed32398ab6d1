/*
 * Specializes ChannelHolder to String values, given its own phone number type.
 */
package app.activation.phone

import util.channel.ChannelHolder

class PhoneNumberCache : ChannelHolder<String>()
