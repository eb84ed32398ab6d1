/*
 * Inflates the genre hover row layout into an ItemRowGenreHoverBinding, shaped as a Kotlin
 * function reference for callers that expect a three-argument inflate function. The root must be a
 * LinearLayout holding a header TextView and a RecyclerView under the expected ids; the first id
 * not found is named in a NullPointerException.
 */
package app.tv.hover.rail.row.delegate.genre;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.ui.tv.hover.rail.row.delegate.genre.databinding.ItemRowGenreHoverBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class GenreHoverInflater extends FunctionReferenceImpl implements Function3 {

  public static final GenreHoverInflater INSTANCE = new GenreHoverInflater();

  public GenreHoverInflater() {
    // Arity 3 plus the owner class, name and JVM signature describe the reference, which Kotlin
    // uses for its equality and string form.
    super(3, ItemRowGenreHoverBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/row/delegate/genre/databinding/ItemRowGenreHoverBinding;",
        0);
  }

  @Override
  public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    LayoutInflater inflater = (LayoutInflater) inflaterArg;
    ViewGroup parent = (ViewGroup) parentArg;
    boolean attachToParent = (Boolean) attachArg;
    Intrinsics.checkNotNullParameter(inflater, "p1");
    // Inflating unattached makes this return the row root rather than the parent; when
    // attachToParent is true the root is added just below, which needs a non-null parent.
    View view = inflater.inflate(R.layout.item_row_genre_hover, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id of the view being looked up, reported when it is missing
    int missingId = R.id.itemHoverGenreHeader;
    TextView header = (TextView) view.findViewById(R.id.itemHoverGenreHeader);
    if (header != null) {
      missingId = R.id.itemHoverGenreRecycler;
      RecyclerView recycler = (RecyclerView) view.findViewById(R.id.itemHoverGenreRecycler);
      if (recycler != null) {
        return new ItemRowGenreHoverBinding((LinearLayout) view, header, recycler);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
