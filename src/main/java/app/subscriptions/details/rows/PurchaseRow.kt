package app.subscriptions.details.rows

import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import x0.a.o.j.marker.Marker
import app.di.AppScopes
import app.recycler.decor.DirectedOffsetItemsDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseRowDelegate
import app.sport.product.Purchase
import app.subscription.purchase.SubscriptionPurchaseRow
import app.view.extensions.getViewHolderResources
import tv.fenvinor.androidtv.R

/**
 * Row delegate for the purchase rail; it mirrors TheBestRow but exposes translation through the
 * companion.
 */
class PurchaseRow(
    private val cellDelegatesManager: CellDelegatesManager<List<Purchase.SubscriptionPurchase>>
) : BaseRowDelegate<SubscriptionPurchaseRow>(
        R.id.subscriptionDetailsPurchaseRecycler,
        R.layout.row_subscription_details_purchase,
        SubscriptionPurchaseRow::class.java),
    ViewHolderSpec by emptyDelegate {

    companion object {
        private val emptyDelegate: ViewHolderSpec = ViewHolderSpec.create()

        /**
         * Static so callers can move a given row; with doNow the offset is applied at once,
         * otherwise it animates over 300 ms and the animators are stored on that row.
         */
        fun translateRow(row: PurchaseRow, viewHolder: RowViewHolder, translationY: Float, doNow: Boolean) {
            if (doNow) {
                viewHolder.containerView.findViewById<RecyclerView?>(R.id.subscriptionDetailsPurchaseRecycler)?.translationY = translationY
                viewHolder.containerView.findViewById<TextView?>(R.id.subscriptionDetailsPurchaseTitle)?.translationY = translationY
            } else {
                // Storing the animators on the row lets its onViewRecycled cancel them.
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
     * Exposes the constructor's manager through the overridden property.
     */
    override val cellDelegates: CellDelegatesManager<List<Purchase.SubscriptionPurchase>>
        get() = cellDelegatesManager

    private val marker: Marker = AppScopes.injectMain()

    private val firstDimen = lazy(PlayerDimensionProvider(0, this))
    private val secondDimen = lazy(PlayerDimensionProvider(1, this))

    private var focusListener: ViewTreeObserver.OnGlobalFocusChangeListener? = null
    private var recyclerAnimator: ViewPropertyAnimator? = null
    private var headerAnimator: ViewPropertyAnimator? = null

    override fun onFocusChanged(viewHolder: RowViewHolder, hasFocus: Boolean, position: Int) {
        val headerView = viewHolder.containerView.findViewById<TextView>(R.id.subscriptionDetailsPurchaseTitle)
        headerView.isSelected = hasFocus
    }

    override fun onViewAttached(viewHolder: RecyclerView.ViewHolder) {
        val row = (viewHolder as RowViewHolder)
        super.onViewAttached(row)
        // Replaces any earlier listener reference; detach removes whichever listener is stored at
        // that moment.
        focusListener = FocusListener(this, row)
        row.containerView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
    }

    override fun onViewDetached(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as RowViewHolder).containerView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)
        // Clearing the reference keeps a detached view tree from being retained.
        focusListener = null
        super.onViewDetached(viewHolder)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        // Cancels any in-flight slide so recycled views don't keep moving.
        recyclerAnimator?.cancel()
        headerAnimator?.cancel()
    }

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun createItemDecoration(item: SubscriptionPurchaseRow, viewHolder: RowViewHolder): RecyclerView.ItemDecoration? {
        // Created on the first call and reused afterwards: start dp52, end dp80, side dp8.
        if (itemDecoration == null) {
            with(getViewHolderResources(viewHolder)) {
                itemDecoration = DirectedOffsetItemsDecorator(
                    isVertical = false,
                    sideOffset = getDimensionPixelSize(R.dimen.dp8),
                    offsetEnd = getDimensionPixelSize(R.dimen.dp80),
                    offsetStart = getDimensionPixelSize(R.dimen.dp52)
                )
            }
        }
        return itemDecoration
    }
}
