/*
 * Exposes an inflated image row through its root LinearLayout; the constructor also receives the
 * image, space and recycler views, but only the root is stored and returned by getRoot.
 */
package app.tv.hover.rail.row.delegate.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

/** A layout with image and recycler view */
public final class ImageRowBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public ImageRowBinding(LinearLayout rootView, ImageView image, Space space,
      RecyclerView recycler) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
