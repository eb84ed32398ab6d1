package app.menu.repository

import app.contentcard.store.ElementStateStore

/** The TV home-screen channels and watch-next programs. */
interface ChannelsRepository : ElementStateStore {

    /** The channels manager every ElementStateStore call goes to. */
    val channelsManager: ElementStateStore
}
