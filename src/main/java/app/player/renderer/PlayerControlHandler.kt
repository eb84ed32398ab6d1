package app.player.renderer

import r3.c.a.b.g1
import r3.c.a.b.j0

open class PlayerControlHandler : j0() {

    /**
     * Routes play and pause to overridable hooks; both report the request as handled.
     */
    override fun a(player: g1, playWhenReady: Boolean): Boolean {
        return if (!playWhenReady) pause(player) else play(player)
    }

    open fun pause(player: g1): Boolean {
        player.i(false)
        return true
    }

    open fun play(player: g1): Boolean {
        player.i(true)
        return true
    }
}
