/*
 * Gives every media item the same fixed DRM session manager and ignores the item itself, so one
 * manager serves all sources built with this provider.
 */
package player.callback

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider

class DrmFallbackFactory(
    private val drmSessionManager: DrmSessionManager?,
) : DrmSessionManagerProvider {

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // without a session manager DRM is reported as unsupported
        return drmSessionManager ?: DrmSessionManager.DRM_UNSUPPORTED
    }
}
