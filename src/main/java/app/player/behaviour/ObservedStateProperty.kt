/*
 * Property delegate for a nullable ExoPlayer that posts every assigned value, including null or an
 * unchanged one, to the behaviour's playerLiveData.
 */
package app.player.behaviour

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import com.google.android.exoplayer2.ExoPlayer

internal class ObservedStateProperty(
    private val source: Any?,
    initialValue: ExoPlayer?,
    private val removeTracks: BasePlayerBehaviour<*, *>,
) : ObservableProperty<ExoPlayer?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: ExoPlayer?, newValue: ExoPlayer?) {
        removeTracks.playerLiveData.postValue(newValue)
    }
}
