package app.tv.delegates.big

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.view.extensions.getViewHolderResources
import app.view.extensions.resolveDrawable
import tv.fenvinor.androidtv.R
import x0.a.o.k.rail.scroll.holder.BaseDelegate

class BigCellViewHolder(containerView: View) : BaseDelegate.CellViewHolder(containerView) {

    /**
     * The !! makes construction throw if the placeholder drawable cannot be resolved.
     */
    val placeholderDrawable: Drawable = containerView.context.resolveDrawable(R.drawable.placeholder_rect_rounded_12)!!

    val skeletonStub: View? = containerView.findViewById(R.id.bigCellSkeletonStub)

    private val itemWidth = getViewHolderResources().getDimensionPixelSize(R.dimen.big_row_item_width)

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The adapter position this holder is bound at.
     */
    fun bindingPosition(): Int = bindingAdapterPosition

    /**
     * The position of the cell that holds the focus in this holder's rail; null when no cell does
     * (or the holder is not in a rail yet).
     */
    fun selectedPosition(): Int? {
        val rail = itemView.parent as? RecyclerView ?: return null
        val focused = rail.focusedChild ?: return null
        return rail.getChildAdapterPosition(focused).takeIf { it != RecyclerView.NO_POSITION }
    }

    fun updateFocusScale(hasFocus: Boolean) {
        itemView.apply {
            scaleX = if (hasFocus) 1f else SCALE_FACTOR
            scaleY = if (hasFocus) 1f else SCALE_FACTOR

            val params = layoutParams as RecyclerView.LayoutParams

            // Scale shrinks the view around its centre, so a negative margin of (0.6 - 1) * width
            // / 2 on each side closes the gap; for a 400px item that is -80px.
            val dx = if (hasFocus) 0 else ((SCALE_FACTOR - 1) * itemWidth / 2).toInt()
            // The first item keeps its start edge so it stays aligned with the rail start.
            params.setMargins(if (layoutPosition == 0) 0 else dx, 0, dx, 0) // first item gets no start margin
            layoutParams = params
        }
    }

    /**
     * Lookups are cached per holder, so ids must refer to views that stay in this item view; the
     * cast is unchecked and fails only at the call site.
     */
    fun <T : View> findViewCached(@IdRes id: Int): T {
        val viewCache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        val cached = viewCache[id]

        @Suppress("UNCHECKED_CAST")
        if (cached != null) return cached as T

        return itemView.findViewById<T>(id).also { viewCache[id] = it }
    }

    companion object {
        const val SCALE_FACTOR = .6f
    }
}

/**
 * Whether [holder] is the rail's focused cell.
 */
internal fun isHolderSelected(holder: BigCellViewHolder): Boolean =
    holder.selectedPosition() == holder.bindingPosition()
