/*
 * Runnable posted by the control view's hide timer; when it runs, the playback controls are
 * hidden.
 */
package tv.fenvinor.androidtv.ui.views;

final class CustomPlaybackControlView$2 implements Runnable {
    final CustomPlaybackControlView view;

    CustomPlaybackControlView$2(CustomPlaybackControlView view) {this.view = view; }

    @Override
    public final void run() {
        view.hide();
    }
}
