package app.recycler.rail.row

/**
 * Row model; title, items, type and skeleton flag come from the constructor.
 */
open class RailRowData<T>(
    open val title: String?,
    override val items: List<T>,
    val type: CardSize? = null,
    val isSkeleton: Boolean = false,
) : ItemsProvider<T>
