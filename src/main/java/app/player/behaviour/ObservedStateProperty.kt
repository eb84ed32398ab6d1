package app.player.behaviour

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import r3.c.a.b.o0

/**
 * Republishes every assigned value to the player's live data, including null and values equal to
 * the previous one.
 */
class ObservedStateProperty(
    private val source: Any?,
    initialValue: o0?,
    private val removeTracks: BasePlayerBehaviour,
) : ObservableProperty<o0?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: o0?, newValue: o0?) {
        removeTracks.playerLiveData.i(newValue)
    }
}
