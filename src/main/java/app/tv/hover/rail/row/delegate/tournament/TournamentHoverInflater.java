/*
 * Inflates the tournament hover row layout into an ItemRowTournamentHoverBinding, shaped as a
 * Kotlin function reference for callers that expect a three-argument inflate function. The root
 * must be a LinearLayout holding a header TextView and a RecyclerView under the expected ids; the
 * first id not found is named in a NullPointerException.
 */
package app.tv.hover.rail.row.delegate.tournament;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.ui.tv.hover.rail.row.delegate.tournament.databinding.ItemRowTournamentHoverBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class TournamentHoverInflater extends FunctionReferenceImpl implements Function3 {

  public static final TournamentHoverInflater INSTANCE =
      new TournamentHoverInflater();

  public TournamentHoverInflater() {
    // Arity 3 plus the owner class, name and JVM signature describe the reference, which Kotlin
    // uses for its equality and string form.
    super(3, ItemRowTournamentHoverBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/row/delegate/tournament/databinding/ItemRowTournamentHoverBinding;",
        0);
  }

  @Override
  public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
    LayoutInflater inflater = (LayoutInflater) inflaterArg;
    ViewGroup parent = (ViewGroup) parentArg;
    boolean attachToParent = (Boolean) attachArg;
    Intrinsics.checkNotNullParameter(inflater, "p1");
    // Inflating unattached makes this return the row root instead of the parent; when
    // attachToParent is true the root is added just below, which needs a non-null parent.
    View view = inflater.inflate(R.layout.item_row_tournament_hover, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // id of the view being looked up, reported when it is missing
    int missingId = R.id.itemHoverTournamentHeader;
    TextView header = (TextView) view.findViewById(R.id.itemHoverTournamentHeader);
    if (header != null) {
      missingId = R.id.itemHoverTournamentRecycler;
      RecyclerView recycler = (RecyclerView) view.findViewById(R.id.itemHoverTournamentRecycler);
      if (recycler != null) {
        return new ItemRowTournamentHoverBinding((LinearLayout) view, header, recycler);
      }
    }
    // getResourceName gives the full package:type/entry name of whichever id the lookups stopped
    // on, for example the recycler's id once the header was found.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
