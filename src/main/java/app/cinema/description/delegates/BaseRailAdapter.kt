package app.cinema.description.delegates

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.contentcard.presentation.KeyedContainerProvider
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.StateAnimatorDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.view.extensions.inflateViewWithRoot
import kotlin.properties.Delegates

/**
 * Базовый класс для рельсовых адаптеров.
 *
 *   stateHolder          - объект, хранящий состояние списка
 *   viewHolderLayoutRes  - id корневого лейаута рельсы
 *   itemClass            - тип item-а, для которого предназначен адаптер
 *   sharedViewPool       - внешний [RecyclerView.RecycledViewPool]
 */
abstract class BaseRailAdapter<I : T, T : Any, VH : RecyclerView.ViewHolder>(
    protected val stateHolder: KeyedContainerProvider,
    @LayoutRes protected val viewHolderLayoutRes: Int,
    protected val itemClass: Class<out Any>,
    protected var sharedViewPool: RecyclerView.RecycledViewPool? = null
) : StateAnimatorDelegate<I, T, VH>(), ViewHolderSpec {

    // Отступ, который передается холдерам в [jumpAnimatorState].
    var outerMarginStart: Int = 0

    // Если выставлен, при следующем [jumpAnimatorState] один раз вызывается [onInitialBind].
    var needsInitialBind: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup): VH =
        createViewHolder(parent) as VH

    /**
     * Matches only items whose runtime class is exactly itemClass; subclasses of itemClass are not
     * claimed by this adapter.
     */
    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean =
        item.javaClass == itemClass

    open fun createViewHolder(parent: ViewGroup): BaseRailViewHolder =
        BaseRailViewHolder(parent.inflateViewWithRoot(viewHolderLayoutRes))

    /**
     * Выставляет холдеру [outerMarginStart] и, если выставлен [needsInitialBind],
     * вызывает [onInitialBind] и сбрасывает флаг.
     */
    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        // Holders come from createViewHolder, which returns BaseRailViewHolder; any other holder
        // type throws ClassCastException here.
        viewHolder as BaseRailViewHolder
        viewHolder.outerMarginStart = outerMarginStart
        // The flag is cleared after the call, so only the first holder jumped after setting it
        // gets onInitialBind.
        if (needsInitialBind) {
            onInitialBind(viewHolder)
            needsInitialBind = false
        }
    }

    open fun release() = Unit

    open fun onBind(viewHolder: BaseRailViewHolder) = Unit

    /**
     * Первичная привязка холдера, вызывается из [jumpAnimatorState] при выставленном [needsInitialBind].
     */
    open fun onInitialBind(viewHolder: BaseRailViewHolder) = Unit

    /**
     * Холдер рельсы с кешированием найденных view. Свойство [outerMarginStart]
     * задает левый внешний отступ.
     */
    open class BaseRailViewHolder(containerView: View) : ContainerViewHolder(containerView) {

        // Кеш view по id, заполняется при первом обращении.
        private var viewCache: HashMap<Int, View>? = null

        /**
         * Each id is looked up once per holder and the first view found is reused, so a view
         * replaced later under the same id is not seen. The caller's T must match the real view
         * type or the use site throws ClassCastException.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findViewCached(@IdRes resId: Int): T =
            (viewCache ?: HashMap<Int, View>().also { viewCache = it })
                .let { it[resId] ?: containerView.findViewById<T>(resId).also { newView -> it[resId] = newView } } as T

        /**
         * Левый внешний отступ; новое значение передается в [outerMarginChangeListener].
         */
        var outerMarginStart: Int by Delegates.observable(0) { _, old, new ->
            if (old != new) {
                // Fires only on a real change. Setting the same value does nothing, and since the
                // start value is 0, assigning 0 to a fresh holder never calls the listener.
                outerMarginChangeListener?.invoke(new)
            }
        }
        var outerMarginChangeListener: ((Int) -> Unit)? = null

        // Левый отступ холдера, равен внешнему отступу [outerMarginStart].
        val leftPadding: Int get() = outerMarginStart
    }
}
