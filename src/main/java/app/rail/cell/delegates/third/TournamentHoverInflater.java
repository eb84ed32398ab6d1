/*
 * Inflates the tournament hover layout and returns a ButtonCardHolder over its FrameLayout root,
 * button, cover, description, logo and name views. The views are looked up in a fixed order, and
 * the first absent one ends inflation with a NullPointerException that names it.
 * TournamentHoverType passes it to the delegate factory.
 */
package app.rail.cell.delegates.third;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.tv.rail.holders.ButtonCardHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class TournamentHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final TournamentHoverInflater INSTANCE = new TournamentHoverInflater();

    public TournamentHoverInflater() {
        super(3, ButtonCardHolder.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/sport/content/databinding/ItemTournamentHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public ButtonCardHolder invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        Boolean bool = (Boolean) p3;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The layout is inflated against the parent without attaching; when the flag is true it is
        // added by hand, so a true flag needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_tournament_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID of the view under lookup. For example, if the button, cover and
        // description are present but the logo is missing, i stays at the logo ID and the message
        // names it.
        int i = R.id.itemHoverTournamentButton;
        Button button = (Button) inflate.findViewById(R.id.itemHoverTournamentButton);
        if (button != null) {
            i = R.id.itemHoverTournamentCover;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.itemHoverTournamentCover);
            if (imageView != null) {
                i = R.id.itemHoverTournamentDescription;
                TextView textView = (TextView) inflate.findViewById(R.id.itemHoverTournamentDescription);
                if (textView != null) {
                    i = R.id.itemHoverTournamentLogo;
                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.itemHoverTournamentLogo);
                    if (imageView2 != null) {
                        i = R.id.itemHoverTournamentName;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.itemHoverTournamentName);
                        if (textView2 != null) {
                            // The arguments are passed as root, button, cover, description text,
                            // logo, then name text; the binder writes into these same views.
                            return new ButtonCardHolder((FrameLayout) inflate, button, imageView, textView, imageView2, textView2);
                        }
                    }
                }
            }
        }
        // This is reached only when some view is absent, and the message carries the resource name
        // of the first one.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
