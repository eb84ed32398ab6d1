/*
 * LiveData observer whose id picks how it reacts to LiveEvent values for a fragment held in
 * target. Ids 0 and 1 behave the same: on an ErrorEvent they show its throwable on the
 * PaymentSuccessFragment, and they ignore every other event. Id 2 shows or hides the
 * SettingsLogoutFragment's progress bar according to loading state, and reports errors the same
 * way.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar;

import app.ui.error.display.ErrorDisplayUtils;
import app.core.viewmodel.rx.LiveEvent;
import app.payment.success.observers.PaymentSuccessFragment;
import app.settings.logout.SettingsLogoutFragment;

import tv.fenvinor.androidtv.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class IndexedObserver<T> implements Observer {
    public final int id;
    /**
     * The fragment that events are reported to; its expected type depends on id.
     */
    public final Object target;

    public IndexedObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                LiveEvent event = (LiveEvent) obj;
                if (event instanceof LiveEvent.ErrorEvent) {
                    ErrorDisplayUtils.displayError((PaymentSuccessFragment) this.target, ((LiveEvent.ErrorEvent) event).getThrowable());
                }
            } else if (i == 2) {
                LiveEvent event2 = (LiveEvent) obj;
                // requireView means this branch may only receive values while the fragment has a
                // view; otherwise it throws IllegalStateException.
                View progressBar = (OkkoProgressBar) ((SettingsLogoutFragment) this.target).requireView().findViewById(R.id.settingsLogoutProgressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "settingsLogoutProgressBar");
                Objects.requireNonNull(event2);
                int visibility;
                // 0 is View.VISIBLE and 8 is View.GONE. The bar is shown for a LoadingEvent and
                // hidden for every other event, errors included.
                if (event2 instanceof LiveEvent.LoadingEvent) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                progressBar.setVisibility(visibility);
                if (event2 instanceof LiveEvent.ErrorEvent) {
                    ErrorDisplayUtils.displayError((SettingsLogoutFragment) this.target, ((LiveEvent.ErrorEvent) event2).getThrowable());
                }
            } else {
                // Any id other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            }
        } else {
            LiveEvent event3 = (LiveEvent) obj;
            if (event3 instanceof LiveEvent.ErrorEvent) {
                ErrorDisplayUtils.displayError((PaymentSuccessFragment) this.target, ((LiveEvent.ErrorEvent) event3).getThrowable());
            }
        }
    }
}
