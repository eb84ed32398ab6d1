/*
 * Banner cell holder that resolves a pixel size once, from a dimension resource, when it is
 * constructed.
 */
package app.sport.tournament.delegates

import android.view.View
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class BannerViewHolder(containerView: View) : BaseDelegate.CellViewHolder(containerView) {

    val cornerPadding = containerView.resources.getDimensionPixelSize(R.dimen.dp10)
}
