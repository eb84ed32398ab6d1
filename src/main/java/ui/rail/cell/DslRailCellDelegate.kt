/*
 * Adapts a rail cell to the recycler's delegate adapter, configured through a small DSL. The
 * constructor runs the cell block against a RailCellDsl wrapping a private RailCellConfig, which
 * keeps the bind, recycle and focus hooks that later adapter calls read. Prefetch count, creator
 * and id are forwarded from the given ViewHolderSpec, usually one built by the companion create,
 * whose holders are the nested ViewHolder that each callback casts to.
 */
package ui.rail.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.dsl.BindingParams
import app.recycler.dsl.ViewHolderParams
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.binding.BaseDelegateAdapter
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase

/**
 * Делегат ячейки рейла.
 * Mini-DSL для строительства ячейки рейла.
 *
 * Позволяет определять следующие параметры:
 * - Конфигурация данных ViewHolder
 * - Переработка ViewHolder
 * - Событие изменения фокуса ViewHolder
 * - Распределение данных между ViewHolder
 * - Размер префетча ViewHolder
 *
 * @param cellDefinition Делегат ячейки для рейла.
 * @param cellDelegate DSL-функция блока инициализации ячейки.
 * @param itemPredicate Функция распределения данных между ViewHolder.
 * @param onItemClicked Функция реакции на клик по ячейке.
 * @param onItemFocusChanged Функция реакции на смену фокуса ячейки.
 */
@Suppress("UNCHECKED_CAST")
class DslRailCellDelegate<TItem : TItemBase, TItemBase, TViewBinding : ViewBinding>(
    private val cellDefinition: ViewHolderSpec,
    cellDelegate: RailCellDsl.() -> Unit,
    private val itemPredicate: (item: TItemBase, items: List<TItemBase>, position: Int) -> Boolean,
    onItemClicked: ((TItem) -> Unit)? = null,
    onItemFocusChanged: ((hasFocus: Boolean, position: Int) -> Unit)? = null
) : BaseDelegateAdapter(
    onItemClickListener = onItemClicked as ((Any) -> Unit)?,
    onItemFocusChangedListener = onItemFocusChanged
), ViewHolderSpec {

    /**
     * Filled once by the init block; each lifecycle callback reads its nullable hook from here, so
     * an unset hook is a no-op.
     */
    private val config: RailCellConfig = RailCellConfig()

    init {
        cellDelegate.invoke(RailCellDsl(config))
    }

    override val prefetchCount: Int
        get() = cellDefinition.prefetchCount

    override val creator: (parent: ViewGroup) -> RecyclerView.ViewHolder
        get() = cellDefinition.creator

    override val id: Int
        get() = cellDefinition.id

    /**
     * The spec's creator must return DslRailCellDelegate.ViewHolder, otherwise this cast throws
     * ClassCastException; specs from create satisfy that.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        creator(parent) as ViewHolder<*>

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The recycle hook runs after the base class's handling, once per recycled holder.
        config.holderBlock?.invoke(ViewHolderParams(holder as ViewHolder<*>))
    }

    /**
     * The casts are unchecked because of erasure, so the predicate receives any item and must test
     * the concrete type itself, e.g. item is TItem, before this delegate claims it.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        itemPredicate.invoke(item as TItemBase, items as List<TItemBase>, position)

    override fun onBindViewHolder(item: Any, holder: ViewHolderBase, payloads: List<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        // The bind hook gets the raw item, the payload list and the cast holder; it has to cast
        // the item itself.
        config.bindingBlock?.invoke(
            BindingParams(
                item = item,
                payloads = payloads,
                holder = holder as ViewHolder<*>
            )
        )
    }

    override fun onFocusChanged(holder: ViewHolderBase, hasFocus: Boolean) {
        val viewHolder = holder as ViewHolder<*>
        super.onFocusChanged(viewHolder, hasFocus)
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position, so itemPos can then be -1.
        config.onFocusChanged?.invoke(
            FocusChangedEvent(
                holder = viewHolder,
                hasFocus = hasFocus,
                itemPos = holder.bindingAdapterPosition
            )
        )
    }

    class ViewHolder<TViewBinding : ViewBinding>(@JvmField val binding: TViewBinding) :
            ViewHolderBase(binding.root) {

        /**
         * Inflates with attachToParent false because RecyclerView adds the item view to its parent
         * itself.
         */
        constructor(
            parent: ViewGroup,
            bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> TViewBinding
        ) : this(
            bindingInflater.invoke(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    companion object {
        /**
         * Создаёт делегат ячейки с заданным размером префетча.
         */
        fun <TViewBinding : ViewBinding> create(
            bindingInflater: ((
                LayoutInflater,
                ViewGroup,
                Boolean
            ) -> TViewBinding),
            prefetchSize: Int = 25
        ): ViewHolderSpec {
            // Returns only a spec, not a delegate; pass it as cellDefinition. Example:
            // create(ItemBinding::inflate) yields a creator that inflates ItemBinding, with
            // prefetch count 25.
            return ViewHolderSpec.create(
                viewHolderFactory = {
                    DslRailCellDelegate.ViewHolder(
                        parent = it,
                        bindingInflater = bindingInflater
                    )
                },
                prefetchCount = prefetchSize
            )
        }
    }
}
