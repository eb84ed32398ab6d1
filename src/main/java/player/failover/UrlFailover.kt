/*
 * Chooses a playback URL for the current asset, falling back to a random unblocked failover URL.
 * Per-asset FailoverState is looked up in statesByUrl by the asset's url. With no asset or no
 * stored state, selectUrl returns null and changes nothing.
 */
package player.failover

import android.os.SystemClock
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel

class UrlFailover {
    val statesByUrl: MutableMap<String?, FailoverState> = mutableMapOf()

    var asset: AssetModel? = null

    fun selectUrl(): String? {
        return currentState()?.let {
            // Example: the asset url is blocked until 5000 and now is 4000, so a random failover
            // url with deadline 0 is chosen; if all are blocked, the result is null.
            val url = asset?.url?.takeIf { url -> !isUrlBlocked(url, SystemClock.elapsedRealtime()) }
                ?: it.failoverUrls.filter { url ->
                    !isUrlBlocked(url, SystemClock.elapsedRealtime())
                }.randomOrNull()
            it.selectedUrl = url
            url
        }
    }

    fun currentState(): FailoverState? = asset?.let { statesByUrl[it.url] }

    // Urls without a known state count as blocked
    fun isUrlBlocked(url: String?, nowMs: Long): Boolean {
        val state = currentState() ?: return false
        val until = state.blockedUntil[url] ?: return true
        return until > nowMs
    }

    class FailoverState(assetModel: AssetModel) {
        var blockedUntil: MutableMap<String, Long> = mutableMapOf()
        val failoverUrls = arrayListOf<String>()
        var selectedUrl: String? = null

        init {
            // Every url starts with deadline 0L, so it counts as free until a later deadline is
            // stored.
            blockedUntil[assetModel.url] = 0L
            blockedUntil.putAll(assetModel.failoverUrls.map { it to 0L })
            failoverUrls.addAll(assetModel.failoverUrls)
        }
    }

    companion object
}
