package player.callback

import r3.c.a.b.c2.t
import r3.c.a.b.c2.u
import r3.c.a.b.w0

class DrmFallbackFactory(
    private val drmSessionManager: t?,
) : u {

    /**
     * The mediaItem is ignored; every item gets the same manager.
     */
    override fun a(mediaItem: w0): t {
        // without a session manager DRM is reported as unsupported
        return drmSessionManager ?: t.a
    }
}
