/*
 * Shows the subscriptions collection by placing a CollectionFragment for the special subscriptions
 * collection into the layout. On a first launch it can also open one subscription named in the
 * start intent, either as a bundle or as a subscription. It then tells access control that
 * subscriptions were opened, tracks the screen on each resume, and closes itself on back or on an
 * authentication error.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import tv.fenvinor.androidtv.AccessControl;
import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.analytics.ViewMode;
import tv.fenvinor.androidtv.data.ElementCollectionInfo;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.ui.fragments.CollectionFragment;
import tv.fenvinor.androidtv.ui.fragments.CollectionListener;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.ElementType;

public class SubscriptionsListActivity extends BaseActivity implements CollectionListener {

    /**
     * Set in onCreate; onResume tracks the screen only once this is non-null.
     */
    private ElementCollectionInfo collectionInfo;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_subscriptions_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.trace(1, new Object[0]);
        super.onCreate(savedInstanceState);

        collectionInfo = new ElementCollectionInfo(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS);
        CollectionFragment fragment = CollectionFragment.newInstance(collectionInfo);

        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment, fragment);
        // Committing while allowing state loss lets the replace go through even if the activity
        // state has already been saved.
        ft.commitAllowingStateLoss();

        Intent intent = getIntent();
        // The null saved state limits the jump to the first creation, so recreating the activity
        // does not open the subscription a second time.
        if (intent != null && savedInstanceState == null) {
            final String subscriptionId = intent.getStringExtra("extra.subscription");
            final boolean showAsBundle = intent.getBooleanExtra("extra.subscription.bundle", false);
            // A missing or empty id leaves the list as the only screen shown.
            if (!TextUtils.isEmpty(subscriptionId)) {
                final Element element = new Element(subscriptionId, ElementType.SUBSCRIPTION);

                // For example, with the bundle extra set to true the element opens through the
                // bundle screen; with it absent, the default false picks the subscription screen.
                startActivity(showAsBundle ? ActivityIntents.forBundle(element) : ActivityIntents.forSubscription(element));
            }
        }

        AccessControl.onSubscriptionsOpened();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (collectionInfo != null) {
            AnalyticsTracker.getInstance().trackScreen(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS.getCode(), ViewMode.SUBSCRIPTION);
        }
    }

    @Override
    public final boolean handleBack() {
        finish();
        return false;
    }

    @Override
    public final void onAuthError() {
        Logger.trace(4, new Object[0]);
        // An auth error closes the list instead of leaving it on screen.
        finish();
    }
}
