/*
 * Inflates the program hover layout and returns a TitledCoverHolder over its FrameLayout root,
 * access age text and cover image. The two views are looked up in order, and the first absent one
 * ends inflation with a NullPointerException that names it.
 */
package app.rail.cell.delegates.third;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.tv.rail.holders.TitledCoverHolder;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class ProgramHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final ProgramHoverInflater INSTANCE = new ProgramHoverInflater();

    public ProgramHoverInflater() {
        super(3, TitledCoverHolder.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/sport/content/databinding/ItemProgramHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public TitledCoverHolder invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        Boolean bool = (Boolean) p3;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The layout is inflated against the parent but not attached; a true flag adds it by hand
        // and then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_program_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i follows the view being looked up. If the age text is found but the cover is missing, i
        // ends at the cover ID and the message names the cover.
        int i = R.id.itemHoverProgramAccessAge;
        TextView textView = (TextView) inflate.findViewById(R.id.itemHoverProgramAccessAge);
        if (textView != null) {
            i = R.id.itemHoverProgramCover;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.itemHoverProgramCover);
            if (imageView != null) {
                // The arguments are passed as root, age text view, then cover image.
                return new TitledCoverHolder((FrameLayout) inflate, textView, imageView);
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
