/*
 * Specializes ChannelHolder to carry SessionState values, adding no members.
 */
package app.content.flags

import app.domain.payment.SessionState
import util.channel.ChannelHolder

class ProductInfoCache : ChannelHolder<SessionState>()
