/*
 * Runnable that asks its CustomPlaybackControlView to refresh progress; updateProgress reposts it
 * to keep the display ticking.
 */
package tv.fenvinor.androidtv.ui.views;

final class CustomPlaybackControlView$1 implements Runnable {
    final CustomPlaybackControlView view;

    CustomPlaybackControlView$1(CustomPlaybackControlView view) { this.view = view; }

    @Override
    public final void run() {
        view.updateProgress();
    }
}
