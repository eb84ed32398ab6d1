/*
 * A no-argument callable that shows the fragment's secondary navigation menu and moves focus into
 * it.
 */
package app.contentcard.presentation;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView;
import tv.fenvinor.androidtv.R;

public final class MenuFocusRequester extends FunctionReference implements Function0 {
    public MenuFocusRequester(ContentCardFragment contentCardFragment) {
        super(0, contentCardFragment, ContentCardFragment.class, "requestMenuFocus", "requestMenuFocus()V", 0);
    }

    @Override
    public final Object invoke() {
        ContentCardFragment fragment = (ContentCardFragment) this.receiver;
        // The menu is looked up by id on each call rather than cached.
        View view = (SecondaryNavigationView) fragment.findViewById(R.id.contentCardNavigationView);
        // The view is made visible first, because Android does not give focus to a view that is
        // not visible.
        view.setVisibility(View.VISIBLE);
        ((SecondaryNavigationView) fragment.findViewById(R.id.contentCardNavigationView)).requestFocus(View.FOCUS_LEFT);
        return Unit.INSTANCE;
    }
}
