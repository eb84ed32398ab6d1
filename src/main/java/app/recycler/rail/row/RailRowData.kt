package app.recycler.rail.row

/**
 * Mutable row model; title, items, type and skeleton flag come from the constructor.
 */
open class RailRowData<T: Any>(
    private var title: String?,
    private var items: List<T>,
    private var type: CardSize? = null,
    private var isSkeleton: Boolean = false,
) : ItemsProvider<T> {

    override fun getItems(): List<T> = this.items

    fun getTitle(): String? = this.title

    /**
     * Replaces the list reference, which the row delegate's reference check treats as a change to
     * diff.
     */
    fun setItems(items: List<T>) {
        this.items = items
    }

    fun setTitle(title: String?) {
        this.title = title
    }

}
