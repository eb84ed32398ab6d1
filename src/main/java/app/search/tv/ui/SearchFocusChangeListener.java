/*
 * Copies the search fragment's focus state into its view model on each focus change, but only
 * while the fragment's lifecycle is RESUMED; in any other state, such as paused or stopped, the
 * change is ignored.
 */
package app.search.tv.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusChangeListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Lifecycle lifecycle = this.fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            this.fragment.getViewModel().setHadFocus(hasFocus);
        }
    }
}
