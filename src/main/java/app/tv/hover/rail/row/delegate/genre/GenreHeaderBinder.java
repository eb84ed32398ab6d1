package app.tv.hover.rail.row.delegate.genre;

import android.widget.TextView;

import app.recycler.dsl.BindingParams;
import app.ui.carousel.holder.ViewHolder;
import app.client.ui.tv.hover.rail.row.delegate.genre.databinding.ItemRowGenreHoverBinding;
import ui.rows.skeleton.model.SkeletonRowModel;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Bind step for a genre row: copies the row model's title into the header text view of the
 * holder's binding.
 */
public final class GenreHeaderBinder extends n implements l {

  public static final GenreHeaderBinder instance = new GenreHeaderBinder();

  @Override
  public Object invoke(Object receiver) {
    // The receiver must carry a ViewHolder whose binding is an ItemRowGenreHoverBinding and a
    // SkeletonRowModel item, or the casts throw ClassCastException.
    BindingParams params = (BindingParams) receiver;
    m.e(params, "$receiver");
    TextView headerTextView = ((ItemRowGenreHoverBinding) ((ViewHolder) params.holder)
        .binding).itemHoverGenreHeader;
    m.d(headerTextView, "holder.binding.itemHoverGenreHeader");
    headerTextView.setText(((SkeletonRowModel) params.item).title);
    return p.a;
  }

  public GenreHeaderBinder() {
    super(1);
  }
}
