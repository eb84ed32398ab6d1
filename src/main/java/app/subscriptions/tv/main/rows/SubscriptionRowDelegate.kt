/*
 * Adapter delegate for subscription section rows whose view holders come from a shared pool
 * instead of being inflated directly. Both creation methods and the ViewHolderSpec properties go
 * through one companion ViewHolderDelegate. That delegate is backed by ViewHolderPool.INSTANCE,
 * built with a factory for row_main_subscriptions holders, and given the value 3. Each delegate
 * instance builds its item decoration once and reuses it for all later rows.
 */
package app.subscriptions.tv.main.rows

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderPool
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.subscription.purchase.SubscriptionTypedSection
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

internal class SubscriptionRowDelegate(
    override val cellDelegatesManager: CellDelegatesManager<List<Any>>,
) : BaseAdapterDelegate<SubscriptionTypedSection<Any>, Any, RowViewHolder>(
    R.id.subscriptionMainRowRecycler,
    R.layout.row_main_subscriptions,
    SubscriptionTypedSection::class.java
), ViewHolderSpec {

    /**
     * This singleton factory calls create with the row layout and the inner recycler id. The
     * pooled delegate uses it as its creator.
     */
    private object RowViewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder {
        override fun invoke(parent: ViewGroup) =
            create(
                R.layout.row_main_subscriptions,
                R.id.subscriptionMainRowRecycler,
                parent
            )

    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Taken from the companion at construction, so every instance shares the same pool-backed
     * delegate.
     */
    private val fallbackDelegate = sharedDelegate

    override val prefetchCount: Int
        get() = fallbackDelegate.prefetchCount
    override val creator: (ViewGroup) -> RecyclerView.ViewHolder
        get() = fallbackDelegate.creator
    override val id: Int
        get() = fallbackDelegate.id

    fun createRowViewHolder(parent: ViewGroup): RowViewHolder {
        // The pooled holder is cast to RowViewHolder, and a holder of any other type throws
        // ClassCastException.
        return creator.invoke(parent) as RowViewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup): RowViewHolder {
        return creator.invoke(parent) as RowViewHolder
    }

    override fun createItemDecoration(item: SubscriptionTypedSection<Any>, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        // The first call builds the decorator from that holder's resources, using dp20 and two
        // dp420 pixel sizes. Later calls return the cached decorator whatever item or holder is
        // passed.
        return itemDecoration ?: viewHolder.getViewHolderResources().let { resources ->
            DirectedOffsetItemsDecorator(
                false,
                resources.getDimensionPixelSize(R.dimen.dp20),
                resources.getDimensionPixelSize(R.dimen.dp420),
                resources.getDimensionPixelSize(R.dimen.dp420)
            )
        }.also { itemDecoration = it }
    }

    companion object {
        /**
         * This must be declared before sharedDelegate, because companion properties initialize in
         * order and the factory would otherwise still be null when the pool delegate is built.
         */
        val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = RowViewHolderFactory

        val sharedDelegate: ViewHolderSpec = ViewHolderDelegate(ViewHolderPool.INSTANCE, viewHolderFactory, 3)
    }
}
