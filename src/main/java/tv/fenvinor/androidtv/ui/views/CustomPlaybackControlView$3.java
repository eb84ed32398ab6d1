/*
 * Dismiss listener that showOptions attaches to each options popup; when the popup closes, it
 * returns focus to the anchor stored in lastFocusedView, if one is set.
 */
package tv.fenvinor.androidtv.ui.views;

import android.widget.PopupWindow;

final class CustomPlaybackControlView$3 implements PopupWindow.OnDismissListener {
    final CustomPlaybackControlView view;

    CustomPlaybackControlView$3(CustomPlaybackControlView view) {this.view = view; }

    @Override
    public final void onDismiss() {
        if (view.lastFocusedView != null) {
            view.lastFocusedView.requestFocus();
        }
    }
}
