/*
 * Inflates the live game hover layout and returns a LiveContentHolder over its root, age text,
 * cover image and live content view. The views are looked up one after another, and the first
 * absent one ends the lookup with an exception that names it. GameHoverType-style specs are not
 * defined here; GameHoverBinder fills the views.
 */
package app.rail.cell.delegates.third;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.tv.rail.holders.LiveContentHolder;
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class GameHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final GameHoverInflater INSTANCE = new GameHoverInflater();

    public GameHoverInflater() {
        super(3, LiveContentHolder.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/sport/content/databinding/ItemGameHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public LiveContentHolder invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        Boolean bool = (Boolean) p3;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        View inflate = layoutInflater.inflate(R.layout.item_game_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID of the view being looked up, so on failure it names the first
        // missing one. For example, if the text view is found but the cover is absent, i is left
        // at the cover ID.
        int i = R.id.itemHoverGameAccessAge;
        TextView textView = (TextView) inflate.findViewById(R.id.itemHoverGameAccessAge);
        if (textView != null) {
            i = R.id.itemHoverGameCover;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.itemHoverGameCover);
            if (imageView != null) {
                i = R.id.itemHoverGameLabel;
                LiveContentView liveContentView = (LiveContentView) inflate.findViewById(R.id.itemHoverGameLabel);
                if (liveContentView != null) {
                    // The arguments are passed as root, age text view, cover image, then live
                    // content view.
                    return new LiveContentHolder((FrameLayout) inflate, textView, imageView, liveContentView);
                }
            }
        }
        // This is reached only when one of the views is absent; the message carries that view's
        // resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
