/*
 * Forwards clicks on player control buttons to the rotate callback (kind 0) or the resize callback
 * (kind 1) held by the PlayerControlView host. The callback is read at click time. If it is not
 * set, the click does nothing, and any other kind ends in throw null.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;
    public final java.lang.Object host;

    public PlayerControlClickListener(int i, java.lang.Object obj) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function0<Unit> rotateListener = ((PlayerControlView) this.host).getRotateListener();
                if (rotateListener != null) {
                    rotateListener.invoke();
                    return;
                }
                return;
            }
            case 1: {
                Function0<Unit> resizeListener = ((PlayerControlView) this.host).getResizeListener();
                if (resizeListener != null) {
                    resizeListener.invoke();
                    return;
                }
                return;
            }
            default:
                break;
        }
        throw null;
    }
}
