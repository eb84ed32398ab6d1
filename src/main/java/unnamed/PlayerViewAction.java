/*
 * Runs one of three no-argument UI actions chosen by caseIndex and returns Unit. Indices 0 and 1
 * move focus to the first enabled view of the check-code or enter-phone dialog held in target.
 * Index 2 flips the video frame's resize mode and updates the resize button on the player's
 * control view. Any other index throws NullPointerException.
 */
package unnamed;

import java.util.Objects;

import addphone.ui.AddPhoneCheckCodeDialog;
import app.client.feature.addphone.tv.presentation.dialogs.steps.AddPhoneEnterPhoneDialog;
import app.ui.dialog.BaseCommonDialog;
import tv.fenvinor.androidtv.playercore.widgets.CustomPlayerView;
import tv.fenvinor.androidtv.playercore.widgets.PlayerControlView;
import tv.fenvinor.androidtv.playercore.widgets.VideoAspectRatioFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PlayerViewAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object target;
    /**
     * Only case 2 reads playerView, and there it must be a CustomPlayerView.
     */
    public final Object playerView;
    public final Object extra;

    public PlayerViewAction(int caseIndex, Object target, Object playerView, Object extra) {
        super(0);
        this.caseIndex = caseIndex;
        this.target = target;
        this.playerView = playerView;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    throw null;
                }
                // Toggles between resize mode 5 and 0
                int resizeMode = ((VideoAspectRatioFrameLayout) this.target).getResizeMode();
                // Mode 5 becomes 0 and every other mode becomes 5, for example 0 to 5, 3 to 5 and
                // 5 to 0. A frame that starts in neither mode therefore jumps to 5 on the first
                // call.
                int newMode = 5;
                if (resizeMode == 5) {
                    newMode = 0;
                }
                CustomPlayerView.Companion companion = CustomPlayerView.Companion;
                VideoAspectRatioFrameLayout frame = (VideoAspectRatioFrameLayout) this.target;
                Objects.requireNonNull(companion);
                frame.setResizeMode(newMode);
                PlayerControlView controlView = ((CustomPlayerView) playerView).controlView;
                // The control view may be null; then only the frame changes and no button icon is
                // updated.
                if (controlView != null) {
                    controlView.setResizeButtonIcon(newMode);
                }
                return unit;
            }
            BaseCommonDialog dialog = (AddPhoneEnterPhoneDialog) this.target;
            KProperty[] properties = AddPhoneEnterPhoneDialog.delegatedProperties;
            // Both dialog branches share this focus request through BaseCommonDialog. The casts
            // only check the concrete dialog type, so a wrong target throws ClassCastException.
            dialog.requestFirstEnabledFocus();
            return unit;
        }
        BaseCommonDialog dialog = (AddPhoneCheckCodeDialog) this.target;
        KProperty[] properties = AddPhoneCheckCodeDialog.delegatedProperties;
        dialog.requestFirstEnabledFocus();
        return unit;
    }
}
