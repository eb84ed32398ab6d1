/*
 * Runs one of the two deferred steps of an OkkoProgressBar: kind 0 hides the bar and kind 1 shows
 * it.
 */
package unnamed;

import android.view.View;

import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar;

public final class ProgressBarUpdater implements Runnable {
    public final int kind;
    public final Object progressBar;

    @Override
    public void run() {
        if (this.kind == 0) {
            ((OkkoProgressBar) this.progressBar).hidePending = false;
            ((OkkoProgressBar) this.progressBar).startTime = -1;
            ((OkkoProgressBar) this.progressBar).setVisibility(View.GONE);
            return;
        }
        if (this.kind != 1) {
            throw null;
        }
        ((OkkoProgressBar) this.progressBar).showPending = false;
        // A hide requested while the show was pending wins: the bar stays hidden and startTime is
        // left unchanged. showPending is still cleared above.
        if (!((OkkoProgressBar) this.progressBar).hideRequested) {
            ((OkkoProgressBar) this.progressBar).startTime = System.currentTimeMillis();
            ((OkkoProgressBar) this.progressBar).setVisibility(View.VISIBLE);
        }
    }

    public ProgressBarUpdater(int i, Object obj) {
        this.kind = i;
        this.progressBar = obj;
    }
}
