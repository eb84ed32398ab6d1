package recycler.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

internal class OffsetDividerDecoration(
    private val divider: Drawable,
    private val topOffsetCount: Int = 0,
    private val bottomOffsetCount: Int = 0,
) : RecyclerView.ItemDecoration() {

  private val bounds = Rect()

  // Children that are neither among the first topOffsetCount nor the last bottomOffsetCount.
  private fun RecyclerView.children() = children.filterIndexed { index, _ ->
    index in topOffsetCount until (childCount - bottomOffsetCount)
  }

  override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State
  ) {
    // Uses adapter positions and compares them with childCount; positions only line up with child
    // indices while the adapter's items all fit on screen.
    val position: Int = parent.getChildViewHolder(view).adapterPosition
    val visibleRange = topOffsetCount until (parent.childCount - bottomOffsetCount)
    outRect.set(0, 0, 0, if (position in visibleRange) { divider.intrinsicHeight } else { 0 })
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.layoutManager == null) {
      return
    }
    canvas.save()
    val left: Int
    val right: Int

    // With clipToPadding set, dividers are clipped to the padded area so they never draw under the
    // padding.
    if (parent.clipToPadding) {
      left = parent.paddingLeft
      right = parent.width - parent.paddingRight
      canvas.clipRect(
          left,
          parent.paddingTop,
          right,
          parent.height - parent.paddingBottom,
      )
    } else {
      left = 0
      right = parent.width
    }

    for (child in parent.children()) {
      parent.getDecoratedBoundsWithMargins(child, bounds)
      // translationY is added so dividers follow children during item animations.
      val bottom: Int = bounds.bottom + child.translationY.toInt()
      val top: Int = bottom - divider.intrinsicHeight
      divider.setBounds(left, top, right, bottom)
      divider.draw(canvas)
    }
    canvas.restore()
  }
}
