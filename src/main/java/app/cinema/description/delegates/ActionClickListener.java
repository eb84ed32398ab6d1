/*
 * Click listener that runs the trailer-button callback held by the delegate. The field is read at
 * click time, so a callback set after construction is still used.
 */
package app.cinema.description.delegates;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final CinemaAboutAdapterDelegate holder;

    public ActionClickListener(CinemaAboutAdapterDelegate aboutAdapterDelegate) {
        this.holder = aboutAdapterDelegate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> listener = this.holder.trailerButtonClickListener;
        // A null callback means no handler is set, and the click is then ignored.
        if (listener != null) {
            listener.invoke();
        }
    }
}
