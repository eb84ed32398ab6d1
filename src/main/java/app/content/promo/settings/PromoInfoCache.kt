/*
 * Specializes ChannelHolder to carry PanelState values, adding no members.
 */
package app.content.promo.settings

import app.ui.visibility.PanelState
import util.channel.ChannelHolder

class PromoInfoCache : ChannelHolder<PanelState>()
