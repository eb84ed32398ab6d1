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

/**
 * Pre-draw listener that re-aligns views on every frame; caseIndex picks the screen and host must
 * be the matching host type. Always returns true so drawing continues.
 */
public final class TranslationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int caseIndex;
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
                    ViewGroup recycler = (RailsRecyclerView) ((PurchasedSubscriptionsHost) host).owner.findCachedViewById(R.id.purchasedSubscriptionRecycler);
                    t3.u.c.m.d(recycler, "purchasedSubscriptionRecycler");
                    LinearLayout titleLayout = (LinearLayout) ((PurchasedSubscriptionsHost) host).owner.findCachedViewById(R.id.titleLayout);
                    t3.u.c.m.d(titleLayout, "titleLayout");
                    float height = titleLayout.getHeight();
                    LinearLayout currentTitleLayout = (LinearLayout) ((PurchasedSubscriptionsHost) host).owner.findCachedViewById(R.id.titleLayout);
                    t3.u.c.m.d(currentTitleLayout, "titleLayout");
                    // Translation is recomputed on each pre-draw so the recycler follows the title
                    // layout while it animates.
                    recycler.setTranslationY(currentTitleLayout.getTranslationY() + height);
                    return true;
                }
                // Keeps the payment container right below the header view
                FrameLayout container = (FrameLayout) ((PaymentContainerHost) host).owner.findCachedViewById(R.id.paymentContainer);
                t3.u.c.m.d(container, "paymentContainer");
                float bottom = ((PaymentContainerHost) host).owner.getHeaderView().getBottom();
                // Uses the header's bottom plus its translation, so the container stays attached
                // as the header moves.
                container.setTranslationY(((PaymentContainerHost) host).owner.getHeaderView().getTranslationY() + bottom);
                return true;
            }
            // Shifts the payment views horizontally together with the purchase info
            PaymentFragment fragment = ((PaymentInfoHost) host).owner;
            t3.z.j[] properties = PaymentFragment.delegatedProperties;
            float offset = fragment.getPurchaseInfoOffset();
            ViewGroup purchaseInfo = (PurchaseInfoView) ((PaymentInfoHost) host).owner.findCachedViewById(R.id.paymentPurchaseInfo);
            t3.u.c.m.d(purchaseInfo, "paymentPurchaseInfo");
            // All three views share one absolute X, the purchase info's translation plus the
            // fragment offset.
            float translationX = purchaseInfo.getTranslationX() + offset;
            PaymentFragment owner = ((PaymentInfoHost) host).owner;
            Iterator iterator = t3.q.o.c(new View[]{(FrameLayout) owner.findCachedViewById(R.id.paymentContainer),
                    (TextView) owner.findCachedViewById(R.id.paymentSubtitle), owner.findCachedViewById(R.id.paymentSubtitleSeparator)}).iterator();
            while (iterator.hasNext()) {
                ((View) iterator.next()).setTranslationX(translationX);
            }
            return true;
        }
        // Keeps the catalogue recycler right below the catalogue title
        ViewGroup recycler = (RecyclerView) ((CatalogueHost) host).owner.findCachedViewById(R.id.catalogueRecycler);
        t3.u.c.m.d(recycler, "catalogueRecycler");
        TextView title = (TextView) ((CatalogueHost) host).owner.findCachedViewById(R.id.catalogueTitle);
        t3.u.c.m.d(title, "catalogueTitle");
        float height = title.getHeight();
        TextView currentTitle = (TextView) ((CatalogueHost) host).owner.findCachedViewById(R.id.catalogueTitle);
        t3.u.c.m.d(currentTitle, "catalogueTitle");
        recycler.setTranslationY(currentTitle.getTranslationY() + height);
        return true;
    }
}
