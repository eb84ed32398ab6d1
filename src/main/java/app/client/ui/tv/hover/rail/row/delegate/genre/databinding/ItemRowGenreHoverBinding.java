/*
 * Wraps an inflated genre hover row so callers reach its root and header text directly; getRoot
 * hands back the same LinearLayout given to the constructor, and the header is kept for the
 * binders that set its text and selected state.
 */
package app.client.ui.tv.hover.rail.row.delegate.genre.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemRowGenreHoverBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView itemHoverGenreHeader;

  public ItemRowGenreHoverBinding(LinearLayout rootView, TextView itemHoverGenreHeader,
      RecyclerView carouselRowCards) {
    this.root = rootView;
    this.itemHoverGenreHeader = itemHoverGenreHeader;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
