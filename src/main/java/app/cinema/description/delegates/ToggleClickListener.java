/*
 * Click listener that passes its fixed flag to the delegate's remember-button callback. The
 * callback is looked up at click time, and when none is set the click does nothing.
 */
package app.cinema.description.delegates;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleClickListener implements View.OnClickListener {
    public final CinemaAboutAdapterDelegate holder;
    public final boolean enabled;

    public ToggleClickListener(CinemaAboutAdapterDelegate aboutAdapterDelegate, boolean enabled) {
        this.holder = aboutAdapterDelegate;
        // The flag is fixed at construction, so sending the opposite value needs a new listener.
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1<Boolean, Unit> listener = this.holder.rememberButtonClickListener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(this.enabled));
        }
    }
}
