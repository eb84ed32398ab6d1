/*
 * Adds space only below the last item. The space equals the footer height plus dp20.
 */
package app.sport.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

class FooterSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val lm = parent.layoutManager ?: return
        val count = lm.itemCount
        val index = lm.getPosition(view)
        // Items other than the last keep the offsets they were given, which adds no footer space
        // to them.
        if (index == count - 1) {
            val res = view.context.resources
            outRect.bottom = res.getDimensionPixelSize(R.dimen.sport_media_footer_height) +
                    res.getDimensionPixelSize(R.dimen.dp20)
        }
    }
}
