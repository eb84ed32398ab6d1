/*
 * Specializes ChannelHolder to nullable DiscountInfo, so null is an allowed value.
 */
package app.content.flags

import app.domain.payment.DiscountInfo
import util.channel.ChannelHolder

class ContentSettingsCache : ChannelHolder<DiscountInfo?>()
