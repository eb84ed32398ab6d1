/*
 * Forwards focus changes from views on the my-movies screen to that screen's view model, but only
 * while the fragment's lifecycle is RESUMED. The constructor's variant picks one of two listeners.
 * Variant 0 forwards every focus change that passes the lifecycle check. Variant 1 also checks the
 * connect-device button first. Both variants need the screen object to be a MyMoviesFragment, and
 * any other variant throws NullPointerException when focus changes.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import app.myMovies.tv.presentation.MyMoviesFragment;

import tv.fenvinor.androidtv.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectDeviceFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the branch in onFocusChange and is only 0 or 1; a bad value is not caught at
     * construction, only at the first focus event.
     */
    public final int variant;
    /**
     * Held as Object and cast to MyMoviesFragment on each event, so a wrong type shows up as
     * ClassCastException when focus changes, not when the listener is built.
     */
    public final Object screen;

    public ConnectDeviceFocusListener(int i, Object obj) {
        this.variant = i;
        this.screen = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Lifecycle.State resumed = Lifecycle.State.RESUMED;
        switch (this.variant) {
            case 0:
                Lifecycle lifecycle = ((MyMoviesFragment) this.screen).getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // Focus events that arrive in any other lifecycle state are dropped, not queued,
                // so the view model never sees them.
                if (lifecycle.getCurrentState() == resumed) {
                    ((MyMoviesFragment) this.screen).getViewModel().onFocusChanged(z);
                    return;
                }
                return;
            case 1:
                // The button is fetched through the fragment's view cache on every event, and the
                // null check below throws if it is not found.
                View myMoviesConnectDeviceButton = (OkkoButton) ((MyMoviesFragment) this.screen).findCachedView(R.id.myMoviesConnectDeviceButton);
                Intrinsics.checkNotNullExpressionValue(myMoviesConnectDeviceButton, "myMoviesConnectDeviceButton");
                // Focus is forwarded only while the connect button is not visible
                if (myMoviesConnectDeviceButton.getVisibility() != 0) {
                    Lifecycle lifecycle2 = ((MyMoviesFragment) this.screen).getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle2, "lifecycle");
                    if (lifecycle2.getCurrentState() == resumed) {
                        ((MyMoviesFragment) this.screen).getViewModel().onFocusChanged(z);
                        return;
                    }
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
