/*
 * Binds a horizontal rail of catalogue items under a header and can shift both of them vertically,
 * either at once or over 300 ms. bindItem copies the item's isAnimated flag into state shared by
 * the whole delegate. When that flag is false, bindItem places the row at translationOffset
 * straight away, because translateRow then never animates. Each attached holder registers its own
 * RailFocusListener, which is kept in a map so that detach or onDestroy can remove it. The item
 * decoration is built once and shared.
 */
package app.subscriptions.details.rows

import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.resources.ResourceManager as Marker
import app.di.AppScopes
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.binding.BaseAdapterDelegate
import x0.a.o.k.rail.binding.BaseAdapterDelegate.BaseViewHolder as RowViewHolder
import app.rail.items.CatalogueItemBase
import app.subscription.purchase.SubscriptionTheBestRow
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R
import unnamed.RailDimenProvider

class TheBestRow(
    override val cellDelegatesManager: CellDelegatesManager<List<CatalogueItemBase>>
) : BaseAdapterDelegate<SubscriptionTheBestRow<CatalogueItemBase>, CatalogueItemBase, RowViewHolder>(
        R.id.subscriptionDetailsTheBestRowRecycler,
        R.layout.row_subscriptions_details_the_best,
        SubscriptionTheBestRow::class.java
), ViewHolderSpec by emptyDelegate {

    companion object {
        private val emptyDelegate: ViewHolderSpec = ViewHolderSpec.create()
    }

    /**
     * The lookup runs once, when a TheBestRow is constructed.
     */
    @JvmField val marker: Marker = AppScopes.MAIN_SCOPE.getScope().getInstance(Marker::class.java)

    /**
     * Each value is computed on its first read and then kept. The providers receive an index and
     * this row.
     */
    @JvmField val focusedScale = lazy(RailDimenProvider(1, this))
    @JvmField val unfocusedScale = lazy(RailDimenProvider(2, this))
    @JvmField val translationOffset = lazy(RailDimenProvider(0, this))

    /**
     * All holders of this delegate share this flag, so it reflects the last item bound, and it
     * decides whether translateRow may animate.
     */
    @JvmField var isAnimated = false

    @JvmField var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    private val focusListeners = mutableMapOf<RowViewHolder, ViewTreeObserver.OnGlobalFocusChangeListener>()
    private var recyclerAnimator: ViewPropertyAnimator? = null
    private var headerAnimator: ViewPropertyAnimator? = null

    override fun bindItem(item: SubscriptionTheBestRow<CatalogueItemBase>, viewHolder: RowViewHolder, payloads: List<Any>) {
        super.bindItem(item, viewHolder, payloads)
        // The flag is set before translateRow is called, so the check inside translateRow already
        // sees this item's value.
        isAnimated = item.isAnimated
        if (!isAnimated) {
            translateRow(
                viewHolder = viewHolder,
                translationY = (translationOffset.value as Int).toFloat(),
                doNow = true
            )
        }
    }

    fun translateRow(viewHolder: RowViewHolder, translationY: Float, doNow: Boolean) {
        // The views jump when doNow is set or animation is off, so with isAnimated false even a
        // call with doNow false moves them at once. Only isAnimated true with doNow false slides
        // them over 300 ms.
        if (doNow || !isAnimated) {
            viewHolder.containerView.findViewById<RecyclerView?>(R.id.subscriptionDetailsTheBestRowRecycler)?.translationY = translationY
            viewHolder.containerView.findViewById<TextView?>(R.id.subscriptionDetailsTheBestRowHeader)?.translationY = translationY
        } else {
            // The animators are kept on the delegate so onViewRecycled can cancel them. Each call
            // replaces the previous pair.
            recyclerAnimator = viewHolder.containerView
                .findViewById<RecyclerView?>(R.id.subscriptionDetailsTheBestRowRecycler)
                ?.animate()
                ?.translationY(translationY)
                ?.setDuration(300)
            recyclerAnimator?.start()

            headerAnimator = viewHolder.containerView
                .findViewById<TextView?>(R.id.subscriptionDetailsTheBestRowHeader)
                ?.animate()
                ?.translationY(translationY)
                ?.setDuration(300)
            headerAnimator?.start()
        }
    }

    override fun onFocusChanged(viewHolder: RowViewHolder, hasFocus: Boolean, position: Int) {
        val headerView = viewHolder.containerView.findViewById<TextView>(R.id.subscriptionDetailsTheBestRowHeader)
        // The selected state follows focus, so the header can use selected-state styling only
        // while this row holds focus.
        headerView.isSelected = hasFocus
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        val row = (viewHolder as RowViewHolder)
        super.onViewAttachedToWindow(row)
        // Each attached holder's listener is kept so that it can be removed on its own detach.
        val listener = RailFocusListener(this, row)
        // focusListener tracks the most recently attached holder. Detach clears it only when it is
        // that holder's listener.
        focusListener = listener
        focusListeners[row] = listener
        row.containerView.viewTreeObserver.addOnGlobalFocusChangeListener(listener)
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        val listener = focusListeners.remove(viewHolder as RowViewHolder)
        viewHolder.containerView.viewTreeObserver.removeOnGlobalFocusChangeListener(listener)
        if (focusListener === listener) focusListener = null
        super.onViewDetachedFromWindow(viewHolder)
    }

    /**
     * The screen's view is going: the focus listeners of the attached rows come off their view
     * tree [observer], so they don't outlive the view.
     */
    fun onDestroy(observer: ViewTreeObserver) {
        observer.removeOnGlobalFocusChangeListener(focusListener)
        for (listener in focusListeners.values) {
            observer.removeOnGlobalFocusChangeListener(listener)
        }
        // Clearing the map and the field leaves the delegate holding no listener after this call.
        focusListeners.clear()
        focusListener = null
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        // Cancel stops each view where it is; translationY is not reset here.
        recyclerAnimator?.cancel()
        headerAnimator?.cancel()
    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun createItemDecoration(item: SubscriptionTheBestRow<CatalogueItemBase>, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        // The decoration is built once from the first holder's resources, with dp52 before the
        // first item, dp8 between items and dp80 after the last. It is then returned to every
        // later holder.
        if (itemDecoration == null) {
            with(viewHolder.getViewHolderResources()) {
                itemDecoration = DirectedOffsetItemsDecorator(
                    isVertical = false,
                    itemsOffset = getDimensionPixelSize(R.dimen.dp8),
                    lastItemOffset = getDimensionPixelSize(R.dimen.dp80),
                    firstItemOffset = getDimensionPixelSize(R.dimen.dp52)
                )
            }
        }
        return itemDecoration
    }
}
