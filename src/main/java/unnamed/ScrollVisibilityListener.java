/*
 * Reacts to scroll changes of a list by updating screen state from whether the list can still
 * scroll back toward its start. Variants 0 and 1 set the session state of the payment-methods or
 * top-up-methods view model. Variant 2 toggles the tournament back button, and variant 3 toggles
 * the sport collection header and back button. The offsets passed to onScrollChange are ignored,
 * and each variant asks the RecyclerView directly.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.domain.payment.SessionState;
import app.payment.methods.PaymentMethodsFragment;
import app.payment.methods.PaymentTopUpMethodsFragment;
import app.sport.collection.SportCollectionFragment;
import app.sport.tournament.TournamentFragment;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewKt;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final int variant;
    /**
     * Must be a RecyclerView for every variant, while host must be the fragment type that belongs
     * to the chosen variant.
     */
    public final Object recyclerView;
    public final Object host;

    public ScrollVisibilityListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.recyclerView = obj;
        this.host = obj2;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        SessionState sessionState = SessionState.CLOSE;
        SessionState sessionState2 = SessionState.OPEN;
        switch (this.variant) {
            case 0:
                // canScrollHorizontally(-1) is false only when the list rests at its starting
                // edge, so OPEN is set there and CLOSE after any scroll away; scrolling back to
                // the start sets OPEN again.
                PaymentMethodsFragment.requireViewModel((PaymentMethodsFragment) this.host).setSessionState(!((RecyclerView) this.recyclerView).canScrollHorizontally(-1) ? sessionState2 : sessionState);
                return;
            case 1:
                PaymentTopUpMethodsFragment.requireViewModel((PaymentTopUpMethodsFragment) this.host).setSessionState(!((RecyclerView) this.recyclerView).canScrollHorizontally(-1) ? sessionState2 : sessionState);
                return;
            case 2:
                boolean canScrollVertically = ((RecyclerView) this.recyclerView).canScrollVertically(-1);
                // The button is looked up anew on every scroll event, so requireView throws if the
                // fragment has no view, and a missing id fails the null check below.
                View tournamentBack = ((OkkoButton) ((TournamentFragment) this.host).requireView().findViewById(R.id.tournamentBack));
                Intrinsics.checkNotNullExpressionValue(tournamentBack, "tournamentBack");
                // The back button shows only at the top of the list.
                tournamentBack.setVisibility(!canScrollVertically ? View.VISIBLE : View.GONE);
                return;
            case 3:
                // Header and back button are shown only while the list is scrolled to the top
                boolean z = !((RecyclerView) this.recyclerView).canScrollVertically(-1);
                TextView textView = (TextView) ((SportCollectionFragment) this.host).findCachedView(R.id.sportCollectionHeader);
                if (textView != null) {
                    // A view missing from the cache is skipped, so the header and the button are
                    // each updated only if present.
                    ViewKt.setVisible(textView, z);
                }
                OkkoButton okkoButton = (OkkoButton) ((SportCollectionFragment) this.host).findCachedView(R.id.sportCollectionBack);
                if (okkoButton != null) {
                    ViewKt.setVisible(okkoButton, z);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
