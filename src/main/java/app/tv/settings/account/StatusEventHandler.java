/*
 * Adapts SettingsAccountFragment.handleStatusEvent into a one-argument function bound to a
 * fragment. For each status event it shows the progress bar only during loading, and for an error
 * event it passes the throwable to the shared error display on that fragment.
 */
package app.tv.settings.account;

import android.view.View;

import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

import app.core.viewmodel.rx.LiveEvent;
import app.ui.error.display.ErrorDisplayUtils;

public final class StatusEventHandler extends FunctionReferenceImpl implements Function1 {
    public StatusEventHandler(SettingsAccountFragment settingsAccountFragment) {
        // Arity 1 and the bound fragment receiver; the name and signature identify the referenced
        // method for reflection.
        super(1, settingsAccountFragment, SettingsAccountFragment.class, "handleStatusEvent", "handleStatusEvent(Lru/fenvinor/core/viewmodel/livedata/Event;)V", 0);
    }

    /**
     * Bridge for untyped callers; a non-LiveEvent argument fails the cast with ClassCastException.
     */
    @Override public Object invoke(Object p1) { return invoke((LiveEvent) p1); }
    public Unit invoke(LiveEvent event) {
        LiveEvent statusEvent = event;
        Intrinsics.checkNotNullParameter(statusEvent, "p1");
        SettingsAccountFragment settingsAccountFragment = (SettingsAccountFragment) this.receiver;
        SettingsAccountFragment.SettingsAccountFragmentCompanion settingsAccountFragmentCompanion = SettingsAccountFragment.SettingsAccountFragmentCompanion;
        // The view is found by id on the bound fragment; the check below throws if the lookup
        // returns null.
        OkkoProgressBar okkoProgressBar = (OkkoProgressBar) settingsAccountFragment.findChildView(R.id.settingAccountProgressBar);
        Intrinsics.checkNotNullExpressionValue(okkoProgressBar, "settingAccountProgressBar");
        // The progress bar is visible only for LoadingEvent; every other event hides it.
        okkoProgressBar.setVisibility(statusEvent instanceof LiveEvent.LoadingEvent ? View.VISIBLE : View.GONE);
        // Example: an ErrorEvent hides the bar and shows its throwable; a LoadingEvent shows the
        // bar and displays nothing.
        if (statusEvent instanceof LiveEvent.ErrorEvent) {
            ErrorDisplayUtils.displayError(settingsAccountFragment, ((LiveEvent.ErrorEvent) statusEvent).getThrowable());
        }
        return Unit.INSTANCE;
    }
}
