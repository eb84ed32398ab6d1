/*
 * Before each draw, repositions views on one of four screens so they follow another view's
 * movement. caseIndex picks the screen, and host wraps its owner fragment. Indices 0 and 3 set a
 * recycler's translationY to its title's translationY plus the title's height. Index 2 sets the
 * payment container's translationY to the header's translationY plus the header's bottom edge.
 * Index 1 shifts three payment views sideways by the purchase info's translation plus an offset.
 * Views are looked up by id on every call, so the owner's view must exist whenever a draw is
 * pending; any other index throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import app.client.feature.payment.tv.presentation.PaymentFragment;
import ru.fenvinor.feature.payment.tv.presentation.views.PurchaseInfoView;

import tv.fenvinor.androidtv.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TranslationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int caseIndex;
    /**
     * For indices 0 to 3, host is cast to CatalogueHost, PaymentInfoHost, PaymentContainerHost or
     * PurchasedSubscriptionsHost in turn, and each exposes its owner fragment.
     */
    public final Object host;

    public TranslationPreDrawListener(int caseIndex, Object host) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final boolean onPreDraw() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    if (caseIndex != 3) {
                        throw null;
                    }
                    // Keeps the recycler right below the title layout
                    ViewGroup recycler = (RailsRecyclerView) ((PurchasedSubscriptionsHost) host).owner.requireView().findViewById(R.id.purchasedSubscriptionRecycler);
                    Intrinsics.checkNotNullExpressionValue(recycler, "purchasedSubscriptionRecycler");
                    LinearLayout titleLayout = (LinearLayout) ((PurchasedSubscriptionsHost) host).owner.requireView().findViewById(R.id.titleLayout);
                    Intrinsics.checkNotNullExpressionValue(titleLayout, "titleLayout");
                    // For example, a title 120 pixels tall with translationY -40 gives the
                    // recycler a translationY of 80, so the recycler moves along with the title.
                    float height = titleLayout.getHeight();
                    LinearLayout currentTitleLayout = (LinearLayout) ((PurchasedSubscriptionsHost) host).owner.requireView().findViewById(R.id.titleLayout);
                    Intrinsics.checkNotNullExpressionValue(currentTitleLayout, "titleLayout");
                    recycler.setTranslationY(currentTitleLayout.getTranslationY() + height);
                    return true;
                }
                // Keeps the payment container right below the header view
                FrameLayout container = (FrameLayout) ((PaymentContainerHost) host).owner.requireView().findViewById(R.id.paymentContainer);
                Intrinsics.checkNotNullExpressionValue(container, "paymentContainer");
                // getBottom is the header's layout bottom edge, so a bottom of 200 and a
                // translation of -50 put the container at 150.
                float bottom = ((PaymentContainerHost) host).owner.getHeaderView().getBottom();
                container.setTranslationY(((PaymentContainerHost) host).owner.getHeaderView().getTranslationY() + bottom);
                return true;
            }
            // Shifts the payment views horizontally together with the purchase info
            PaymentFragment fragment = ((PaymentInfoHost) host).owner;
            KProperty[] properties = PaymentFragment.delegatedProperties;
            // The offset is added once to the purchase info's current translationX, and all three
            // views below get that same value.
            float offset = fragment.getPurchaseInfoOffset();
            ViewGroup purchaseInfo = (PurchaseInfoView) ((PaymentInfoHost) host).owner.requireView().findViewById(R.id.paymentPurchaseInfo);
            Intrinsics.checkNotNullExpressionValue(purchaseInfo, "paymentPurchaseInfo");
            float translationX = purchaseInfo.getTranslationX() + offset;
            PaymentFragment owner = ((PaymentInfoHost) host).owner;
            // The container, the subtitle and the subtitle separator are moved together, in this
            // order.
            Iterator iterator = CollectionsKt.listOf(new View[]{(FrameLayout) owner.requireView().findViewById(R.id.paymentContainer),
                    (TextView) owner.requireView().findViewById(R.id.paymentSubtitle), owner.requireView().findViewById(R.id.paymentSubtitleSeparator)}).iterator();
            while (iterator.hasNext()) {
                ((View) iterator.next()).setTranslationX(translationX);
            }
            // Returning true lets this frame's draw go ahead with the new translations.
            return true;
        }
        // Keeps the catalogue recycler right below the catalogue title
        ViewGroup recycler = (RecyclerView) ((CatalogueHost) host).owner.requireView().findViewById(R.id.catalogueRecycler);
        Intrinsics.checkNotNullExpressionValue(recycler, "catalogueRecycler");
        TextView title = (TextView) ((CatalogueHost) host).owner.requireView().findViewById(R.id.catalogueTitle);
        Intrinsics.checkNotNullExpressionValue(title, "catalogueTitle");
        // Same rule as the purchased subscriptions branch: a catalogue title 60 pixels tall with
        // translationY 0 puts the recycler at 60.
        float height = title.getHeight();
        TextView currentTitle = (TextView) ((CatalogueHost) host).owner.requireView().findViewById(R.id.catalogueTitle);
        Intrinsics.checkNotNullExpressionValue(currentTitle, "catalogueTitle");
        recycler.setTranslationY(currentTitle.getTranslationY() + height);
        return true;
    }
}
