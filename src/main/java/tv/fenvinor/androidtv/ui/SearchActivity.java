/*
 * Shows the search fragment in the activity's container, with loading handled by its own view.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import android.view.View;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.ui.c.SearchFragment;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.common.Logger;

public class SearchActivity extends BaseActivity {

    private View loadingView;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.log(1);
        super.onCreate(savedInstanceState);
        loadingView = findViewById(R.id.loading);
        // Tagged with the canonical class name so the fragment can be found later by that tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, SearchFragment.newInstance(),
                SearchFragment.class.getCanonicalName()).commitAllowingStateLoss();
    }
}
