/*
 * Reacts to a single boolean argument, chosen by kind. Kind 0 switches the sport player between
 * its live button and its live-edge label. Kind 1 enables or disables the promocode dialog's
 * buttons.
 */
package unnamed;

import android.widget.TextView;

import app.player.tv.selectors.SportPlayerFragment;
import app.promocode.dialog.EnterPromocodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton;

import tv.fenvinor.androidtv.R;
import androidx.core.view.ViewKt;

public final class LiveEdgeVisibilityHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object host;

    public LiveEdgeVisibilityHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Unboxing the argument means a null value throws a NullPointerException before
                // any view is touched.
                boolean booleanValue = (Boolean) obj;
                OkkoButton liveButton = (OkkoButton) ((SportPlayerFragment) this.host).findViewCached(R.id.exo_live_btn);
                // Either view may be absent from the cached lookup, so each is updated only when
                // found. With true the live button hides and the live-edge label shows, and with
                // false the reverse, so at most one of them is visible.
                if (liveButton != null) {
                    ViewKt.setVisible(liveButton, !booleanValue);
                }
                TextView liveEdgeLabel = (TextView) ((SportPlayerFragment) this.host).findViewCached(R.id.playerSportLiveEdgeLabel);
                if (liveEdgeLabel != null) {
                    ViewKt.setVisible(liveEdgeLabel, booleanValue);
                }
                return unit;
            }
            case 1: {
                boolean booleanValue = (Boolean) obj;
                ((EnterPromocodeDialog) this.host).setButtonsEnabled(booleanValue);
                return unit;
            }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
