package app.settings.menu

import app.core.viewmodel.rx.LiveEvent
import util.channel.ChannelHolder
import util.channel.QueueChannelHolder

/**
 * One per settings scope, between the settings screens and the menu's view model: [events] carries
 * what the screens report to the menu (an error to show), [screenRequests] the menu screen that
 * another part of the app asks to open (the promocode entry, opened from a deep link or an offer).
 */
class SettingsMenuInteractor {

    val events = ChannelHolder<LiveEvent>()

    /** Queued: a request made before the menu is up (a deep link at launch) waits for the menu. */
    val screenRequests = QueueChannelHolder<ScreenName>()
}
