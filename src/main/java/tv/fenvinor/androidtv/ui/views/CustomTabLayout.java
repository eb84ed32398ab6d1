/*
 * A TabLayout that gives each tab from newTab a custom view layout, read from attribute index 0.
 * With no attributes or a resource ID of 0, tabs keep the default TabLayout view.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import com.google.android.material.tabs.TabLayout;
import android.util.AttributeSet;

import tv.fenvinor.androidtv.Styleables;

public class CustomTabLayout extends TabLayout {
    private int customTabResId;

    public CustomTabLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, Styleables.CustomTabLayout);
            this.customTabResId = styledAttrs.getResourceId(0, 0);
            styledAttrs.recycle();
        }
    }

    @Override
    public Tab newTab() {
        Tab tab = super.newTab();

        // Only a positive ID is applied, so the 0 default leaves the tab unchanged.
        if (this.customTabResId > 0) {
            tab.setCustomView(this.customTabResId);
        }

        return tab;
    }
}
