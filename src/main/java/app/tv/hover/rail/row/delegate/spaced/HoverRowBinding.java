/*
 * Gives typed access to an inflated spaced hover row: its root LinearLayout, which getRoot
 * returns, and the header TextView. Of the four constructor arguments, only these two are stored.
 */
package app.tv.hover.rail.row.delegate.spaced;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A layout with a space view and a header text */
public final class HoverRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final TextView cardRowHeader;

  public HoverRowBinding(LinearLayout rootView, Space cardRowHeaderSpace,
      TextView cardRowHeader, RecyclerView carouselRowCards) {
    this.rootView = rootView;
    this.cardRowHeader = cardRowHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
