/*
 * Acts as a function reference to ItemSubscriptionsStandAloneCardBinding.inflate with that body
 * written inline. It inflates the stand-alone card layout without attaching it, and adds it to the
 * parent only when the third argument is true. It then looks up eight required child views in a
 * fixed order and returns a binding whose root is the inflated view cast to ConstraintLayout. If a
 * lookup returns null the chain stops, and a NullPointerException reports the resource name of
 * that first missing id. Of the eight views, two are kept as plain Views, one as an ImageView, one
 * as an OkkoButton and four as TextViews.
 */
package app.subscriptions.tv.main.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.feature.subscriptions.tv.databinding.ItemSubscriptionsStandAloneCardBinding;
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

public final class StandAloneCardInflater extends FunctionReferenceImpl implements Function3 {
    public static final StandAloneCardInflater INSTANCE = new StandAloneCardInflater();

    public StandAloneCardInflater() {
        // The name and JVM signature identify the inflate method this object stands for.
        super(3, ItemSubscriptionsStandAloneCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/feature/subscriptions/tv/databinding/ItemSubscriptionsStandAloneCardBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        LayoutInflater layoutInflater2 = (LayoutInflater) layoutInflater;
        ViewGroup viewGroup2 = (ViewGroup) viewGroup;
        boolean booleanValue = (Boolean) bool;
        Intrinsics.checkNotNullParameter(layoutInflater2, "p1");
        // attachToRoot false makes inflate return the card's own root, which the binding needs;
        // attaching is done separately below.
        View inflate = layoutInflater2.inflate(R.layout.item_subscriptions_stand_alone_card, viewGroup2, false);
        // A true attach flag with a null parent fails in addView; the view is attached before
        // validation, so it remains in the parent if a lookup fails.
        if (booleanValue) {
            viewGroup2.addView(inflate);
        }
        // i is updated before each lookup so that, wherever the chain stops, it holds the id that
        // was not found.
        int i = R.id.itemSubscriptionStandAloneCardBestLine;
        View findViewById = inflate.findViewById(R.id.itemSubscriptionStandAloneCardBestLine);
        if (findViewById != null) {
            i = R.id.subscriptionStandAloneCardDescription;
            TextView textView = (TextView) inflate.findViewById(R.id.subscriptionStandAloneCardDescription);
            if (textView != null) {
                i = R.id.subscriptionStandAloneCardImageView;
                View findViewById2 = inflate.findViewById(R.id.subscriptionStandAloneCardImageView);
                if (findViewById2 != null) {
                    i = R.id.subscriptionStandAloneCardLogo;
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.subscriptionStandAloneCardLogo);
                    if (imageView != null) {
                        i = R.id.subscriptionStandAloneCardMoreButton;
                        OkkoButton okkoButton = (OkkoButton) inflate.findViewById(R.id.subscriptionStandAloneCardMoreButton);
                        if (okkoButton != null) {
                            i = R.id.subscriptionStandAloneCardOfferSticker;
                            TextView textView2 = (TextView) inflate.findViewById(R.id.subscriptionStandAloneCardOfferSticker);
                            if (textView2 != null) {
                                i = R.id.subscriptionStandAloneCardPrice;
                                TextView textView3 = (TextView) inflate.findViewById(R.id.subscriptionStandAloneCardPrice);
                                if (textView3 != null) {
                                    i = R.id.subscriptionStandAloneCardTitle;
                                    TextView textView4 = (TextView) inflate.findViewById(R.id.subscriptionStandAloneCardTitle);
                                    if (textView4 != null) {
                                        // Arguments after the root follow the lookup order: line,
                                        // description, image view, logo, more button, sticker,
                                        // price, title.
                                        return new ItemSubscriptionsStandAloneCardBinding((ConstraintLayout) inflate, findViewById, textView, findViewById2, imageView, okkoButton, textView2, textView3, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view down to the price is found but the title is missing, i holds
        // subscriptionStandAloneCardTitle and the message ends with its full resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
