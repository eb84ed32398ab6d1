package app.recycler.prefetch

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * The delegates of the cells of one rail; each view type is the one its delegate registers.
 */
open class CellDelegatesManager<T>(vararg delegates: AdapterDelegate<T>) : AdapterDelegatesManager<T>(*delegates)
