/*
 * When the pager scrolls to a page, it selects that position in the navigation menu and asks the
 * fragment to show the menu if the page is in menuVisiblePages.
 */
package app.contentcard.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView;
import tv.fenvinor.androidtv.R;

public final class PageScrollAdapter extends FunctionReference implements Function1 {
    public PageScrollAdapter(ContentCardFragment contentCardFragment) {
        super(1, contentCardFragment, ContentCardFragment.class, "onPageScrolled", "onPageScrolled(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        ContentCardFragment fragment = (ContentCardFragment) this.receiver;
        SecondaryNavigationView view = (SecondaryNavigationView) fragment.findViewById(R.id.contentCardNavigationView);
        // If the menu view is not found, the scroll is ignored entirely, including the visibility
        // check.
        if (view != null) {
            view.selectPosition(position);
            // Example: with menuVisiblePages holding 0, scrolling to 0 shows the menu; any other
            // position leaves visibility unchanged.
            if (fragment.menuVisiblePages.contains(position)) {
                fragment.changeMenuVisibilityIfRequire(true);
            }
        }
        return Unit.INSTANCE;
    }
}
