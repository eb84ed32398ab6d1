/*
 * Function reference that passes each status event to the fragment's handleStatusEvent logic. The
 * progress bar is visible only for a loading event and hidden for every other event. An error
 * event also has its throwable shown through ErrorDisplayUtils. The fragment is held as the
 * reference's receiver.
 */
package app.settings.account.merge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar;

import tv.fenvinor.androidtv.R;

import app.core.viewmodel.livedata.Event;
import app.ui.error.display.ErrorDisplayUtils;

public final class HandleStatusEventRef extends FunctionReferenceImpl implements Function1 {
    public HandleStatusEventRef(SettingsQrCodeConnectDevicesFragment settingsQrCodeConnectDevicesFragment) {
        super(1, settingsQrCodeConnectDevicesFragment, SettingsQrCodeConnectDevicesFragment.class, "handleStatusEvent", "handleStatusEvent(Lru/fenvinor/core/viewmodel/livedata/Event;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Event event = (Event) obj;
        Intrinsics.checkNotNullParameter(event, "p1");
        SettingsQrCodeConnectDevicesFragment settingsQrCodeConnectDevicesFragment = (SettingsQrCodeConnectDevicesFragment) this.receiver;
        SettingsQrCodeConnectDevicesFragment.Companion companion = SettingsQrCodeConnectDevicesFragment.Companion;
        // requireView throws when the fragment has no view, so events must only arrive while the
        // view exists; the bar is looked up again on each event.
        OkkoProgressBar okkoProgressBar = (OkkoProgressBar) settingsQrCodeConnectDevicesFragment.requireView().findViewById(R.id.settingsQrCodeConnectDevicesProgressBar);
        Intrinsics.checkNotNullExpressionValue(okkoProgressBar, "settingsQrCodeConnectDevicesProgressBar");
        // 0 is View.VISIBLE and 8 is View.GONE, so a finished or failed load removes the bar and
        // frees its layout space.
        okkoProgressBar.setVisibility(event instanceof Event.LoadingEvent ? 0 : 8);
        // Visibility is handled before this check, so an error event both hides the bar and shows
        // the error.
        if (event instanceof Event.ErrorEvent) {
            ErrorDisplayUtils.displayError(settingsQrCodeConnectDevicesFragment, ((Event.ErrorEvent) event).throwable);
        }
        return Unit.INSTANCE;
    }
}
