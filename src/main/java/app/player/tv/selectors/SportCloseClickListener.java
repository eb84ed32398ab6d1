/*
 * Closes the sport player on a click. It casts the view model's dependencies to
 * PlayerNavigatorImpl and calls close, which goes one step back.
 */
package app.player.tv.selectors;

import android.view.View;

import app.player.ui.factory.PlayerNavigatorImpl;

public final class SportCloseClickListener implements View.OnClickListener {
    public final SportPlayerFragment fragment;

    @Override
    public final void onClick(View view) {
        ((PlayerNavigatorImpl) fragment.getViewModel().getDependencies()).close();
    }

    public SportCloseClickListener(SportPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
