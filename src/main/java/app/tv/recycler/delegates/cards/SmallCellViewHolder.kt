/*
 * Holds a small rail cell's root view and memoises view lookups by id, so delegates can call
 * findCachedView on every bind without repeating findViewById. Corner radius, layer height, the
 * skeleton stub and the placeholder drawable are all resolved once, when the holder is
 * constructed.
 */
package app.tv.recycler.delegates.cards

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import app.view.extensions.getViewHolderResources
import app.view.extensions.resolveDrawable
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class SmallCellViewHolder(
    containerView: View
) : BaseDelegate.CellViewHolder(containerView) {
    /**
     * The map is created on the first lookup, so holders that are never bound allocate nothing.
     */
    private var views: HashMap<Int, View?>? = null

    // Looks the view up once and keeps it for later calls.
    fun findCachedView(@IdRes id: Int): View? {
        if (views == null) {
            views = HashMap()
        }
        // A cached view is returned directly; otherwise findViewById runs. A missing id yields
        // null and is never stored, so it is searched again on every call.
        val view = views?.get(id) ?: containerView.findViewById<View>(id)
        return view?.also {
            views?.put(id, view)
        }
    }

    /**
     * Resolved as a whole pixel size from the dimension resource.
     */
    val cornerRadius: Int =
        getViewHolderResources().getDimensionPixelSize(R.dimen.small_row_corner_radius)

    val layerHeight: Int =
        getViewHolderResources().getDimensionPixelSize(R.dimen.small_row_item_one_background_layer_height)

    val skeletonStub = containerView.findViewById<View>(R.id.smallCellSkeletonStub)
    /**
     * The !! makes construction throw if the drawable cannot be resolved.
     */
    val placeholder: Drawable =
        containerView.context.resolveDrawable(R.drawable.placeholder_rect_rounded_6)!!
}
