/*
 * Inflates the navigation rail cell layout and wraps it in an ItemSportNavigateBinding. It takes
 * the same three arguments as the binding's inflate method, so it can be passed wherever a
 * three-argument function is expected. The guideline, icon and title views are looked up in that
 * order, and the binding is built only when all three exist.
 */
package app.sport.tournament.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.sport.databinding.ItemSportNavigateBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

public final class SportNavigateInflater extends FunctionReferenceImpl implements Function3 {
    public static final SportNavigateInflater INSTANCE = new SportNavigateInflater();

    public SportNavigateInflater() {
        super(3, ItemSportNavigateBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/sport/tv/viewbinding/databinding/ItemSportNavigateBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater)p1;
        ViewGroup parent = (ViewGroup)p2;
        boolean attachToParent = (Boolean)p3;
        Intrinsics.checkNotNullParameter(inflater, "p1");
        // The layout is always inflated unattached, and the root is added by hand when asked. The
        // returned root is therefore the cell layout itself, never the parent, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.item_sport_navigate, parent, false);
        int missingId;
        if (attachToParent) {
            parent.addView(root);
        }

        // missingId always holds the ID of the view about to be looked up, so a failed lookup
        // reports the first missing view. For example, if the guideline is found but the icon is
        // not, the error names sportNavigateIcon and the title is never searched for.
        missingId = R.id.sportNavigateGuideline;
        Guideline guideline = (Guideline)root.findViewById(R.id.sportNavigateGuideline);
        if (guideline != null) {
            missingId = R.id.sportNavigateIcon;
            ImageView icon = (ImageView)root.findViewById(R.id.sportNavigateIcon);
            if (icon != null) {
                missingId = R.id.sportNavigateName;
                TextView name = (TextView)root.findViewById(R.id.sportNavigateName);
                if (name != null) {
                    return new ItemSportNavigateBinding((ConstraintLayout)root, guideline, icon, name);
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
