/*
 * No-argument callback that marks keyboard focus as pending on the fragment, then asks its view
 * model to refresh; the flag is set before the refresh is requested.
 */
package app.search.tv.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchResumeHandler extends Lambda implements Function0 {
    public final SearchFragment fragment;

    public SearchResumeHandler(final SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.keyboardFocusPending = true;
        this.fragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
