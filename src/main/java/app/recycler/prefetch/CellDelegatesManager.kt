package app.recycler.prefetch

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * The delegates of the cells of one rail; each view type is the one its delegate registers: a
 * delegate that is a [ViewHolderSpec] takes its spec id (the id its holders are prefetched and
 * pooled under, in the pool that the screens share), any other the next free number.
 */
open class CellDelegatesManager<T>(vararg delegates: AdapterDelegate<T>) : AdapterDelegatesManager<T>() {
    init {
        delegates.filterIsInstance<ViewHolderSpec>().forEach { addDelegate(it.id, it as AdapterDelegate<T>) }
        delegates.filter { it !is ViewHolderSpec }.forEach { addDelegate(it) }
    }
}
