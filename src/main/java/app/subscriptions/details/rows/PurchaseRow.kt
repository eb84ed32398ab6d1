/*
 * Binds a horizontal row of subscription purchases and runs its header highlight, vertical slide
 * and focus listeners. Each holder that attaches to the window gets its own FocusListener on its
 * view tree observer. That listener is kept in a map so that detach or onDestroy can take it off
 * again. translateRow moves the list and its title either at once or over 300 ms, and parks the
 * animators on the row so that onViewRecycled can cancel them. The item decoration is built once
 * and shared by every holder.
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
import app.sport.product.Purchase
import app.subscription.purchase.SubscriptionPurchaseRow
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R
import unnamed.PlayerDimensionProvider

class PurchaseRow(
    override val cellDelegatesManager: CellDelegatesManager<List<Purchase.SubscriptionPurchase>>
) : BaseAdapterDelegate<SubscriptionPurchaseRow<Purchase.SubscriptionPurchase>, Purchase.SubscriptionPurchase, RowViewHolder>(
        R.id.subscriptionDetailsPurchaseRecycler,
        R.layout.row_subscription_details_purchase,
        SubscriptionPurchaseRow::class.java),
    ViewHolderSpec by emptyDelegate {

    companion object {
        private val emptyDelegate: ViewHolderSpec = ViewHolderSpec.create()

        /**
         * With doNow the list and title jump straight to translationY; otherwise both slide there
         * over 300 ms. Both views are looked up as nullable, so a holder that lacks one of them
         * just skips that view. For example, translationY 0f with doNow false eases a shifted row
         * back into place.
         */
        @JvmStatic fun translateRow(row: PurchaseRow, viewHolder: RowViewHolder, translationY: Float, doNow: Boolean) {
            if (doNow) {
                viewHolder.containerView.findViewById<RecyclerView?>(R.id.subscriptionDetailsPurchaseRecycler)?.translationY = translationY
                viewHolder.containerView.findViewById<TextView?>(R.id.subscriptionDetailsPurchaseTitle)?.translationY = translationY
            } else {
                // Each call overwrites the animator pair stored on the row, so onViewRecycled can
                // cancel only the most recent pair.
                row.recyclerAnimator = viewHolder.containerView
                    .findViewById<RecyclerView?>(R.id.subscriptionDetailsPurchaseRecycler)
                    ?.animate()
                    ?.translationY(translationY)
                    ?.setDuration(300)
                row.recyclerAnimator?.start()
                row.headerAnimator = viewHolder.containerView
                    .findViewById<TextView?>(R.id.subscriptionDetailsPurchaseTitle)
                    ?.animate()
                    ?.translationY(translationY)
                    ?.setDuration(300)
                row.headerAnimator?.start()
            }
        }
    }

    /**
     * Exposes the constructor's manager under a second name.
     */
    val cellDelegates: CellDelegatesManager<List<Purchase.SubscriptionPurchase>>
        get() = cellDelegatesManager

    /**
     * The lookup runs once, when a PurchaseRow is constructed.
     */
    @JvmField val marker: Marker = AppScopes.MAIN_SCOPE.getScope().getInstance(Marker::class.java)

    /**
     * Each value is computed on the first read of value and then kept. The provider receives an
     * index and this row.
     */
    @JvmField val focusedScale = lazy(PlayerDimensionProvider(0, this))
    @JvmField val unfocusedScale = lazy(PlayerDimensionProvider(1, this))

    /**
     * Holds the listener of the most recently attached holder. Detach clears it only when it is
     * that holder's listener.
     */
    @JvmField var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    private val focusListeners = mutableMapOf<RowViewHolder, ViewTreeObserver.OnGlobalFocusChangeListener>()
    private var recyclerAnimator: ViewPropertyAnimator? = null
    private var headerAnimator: ViewPropertyAnimator? = null

    override fun onFocusChanged(viewHolder: RowViewHolder, hasFocus: Boolean, position: Int) {
        val headerView = viewHolder.containerView.findViewById<TextView>(R.id.subscriptionDetailsPurchaseTitle)
        // The selected state follows focus, so the title can use selected-state styling while the
        // row holds focus.
        headerView.isSelected = hasFocus
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        val row = (viewHolder as RowViewHolder)
        super.onViewAttachedToWindow(row)
        // Each attached holder's listener is kept so that it can be removed on its own detach.
        val listener = FocusListener(this, row)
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
        // Both the single field and every listener in the map are removed from the given observer.
        // Clearing both afterwards means the delegate holds no listener past this call.
        observer.removeOnGlobalFocusChangeListener(focusListener)
        for (listener in focusListeners.values) {
            observer.removeOnGlobalFocusChangeListener(listener)
        }
        focusListeners.clear()
        focusListener = null
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        // Stops the animations last started through translateRow. Cancel leaves each view at its
        // current translation and does not reset it.
        super.onViewRecycled(viewHolder)
        recyclerAnimator?.cancel()
        headerAnimator?.cancel()
    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun createItemDecoration(item: SubscriptionPurchaseRow<Purchase.SubscriptionPurchase>, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        // The decoration is built once from the first holder's resources. It lays items out
        // horizontally with dp52 before the first item, dp8 between items and dp80 after the last,
        // and every later holder gets the same instance.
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
