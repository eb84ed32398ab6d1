/*
 * Holds quality-selection state: a strategy flag, a callback taking a quality and a quality list,
 * and per-quality asset and playback maps, null until set.
 */
package app.player.behaviour

import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel
import ru.fenvinor.sdk.domain.oldEntity.model.Quality
import tv.fenvinor.androidtv.playercore.models.PlaybackModel

class AssetQualitySelector(
    var assetsStrategy: Boolean,
    listener: Function2<Quality, List<Quality>, Unit>,
) {
    val qualityListener = listener

    var assetsByQuality: Map<Quality, AssetModel>? = null

    var qualityPlayers: Map<Quality, PlaybackModel>? = null
}
