/*
 * Shows the settings screen: a vertical section list driven by SettingsAdapter and, in the
 * R.id.fragment container, the fragment for the chosen section. Picking a section in the adapter
 * calls showSection, which maps the CollectionKind to a fragment and replaces the container's
 * content. Each resume cancels and restarts LoadTask, and card and offer actions arrive through
 * the PaymentCallbacks and OfferCallbacks methods. Command replies come back through onCommandData
 * and onCommandResult, which both hide the loading view and ask every Refreshable fragment to
 * refresh.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.androidtv.analytics.AnalyticsEvent2;
import tv.fenvinor.androidtv.analytics.AnalyticsTracker;
import tv.fenvinor.androidtv.command.AddCardCommand;
import tv.fenvinor.androidtv.controller.CommandController;
import tv.fenvinor.androidtv.controller.CommandService;
import tv.fenvinor.androidtv.data.CollectionKind;
import tv.fenvinor.androidtv.network.NetworkState;
import tv.fenvinor.androidtv.ui.adapter.SectionListener;
import tv.fenvinor.androidtv.ui.adapter.SettingsAdapter;
import tv.fenvinor.androidtv.ui.fragment.DevicesFragment;
import tv.fenvinor.androidtv.ui.fragment.ExitFragment;
import tv.fenvinor.androidtv.ui.fragment.MainSettingsFragment;
import tv.fenvinor.androidtv.ui.fragment.MobileFragment;
import tv.fenvinor.androidtv.ui.fragment.MultiSubscriptionsFragment;
import tv.fenvinor.androidtv.ui.fragment.PaymentsFragment;
import tv.fenvinor.androidtv.ui.fragment.PreordersFragment;
import tv.fenvinor.androidtv.ui.fragment.SupportFragment;
import tv.fenvinor.androidtv.ui.fragment.dialog.OfferCallbacks;
import tv.fenvinor.androidtv.ui.fragment.dialog.PaymentCallbacks;
import tv.fenvinor.androidtv.ui.fragment.dialog.PromocodeDialog;
import tv.fenvinor.androidtv.ui.util.BaseActivity;
import tv.fenvinor.common.ActivityHelper;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.data.CreditCard;
import tv.fenvinor.data.Offer;

public class SettingsActivity extends BaseActivity implements OfferCallbacks, PaymentCallbacks {

    boolean firstLoad = true;

    private View loadingView;

    RecyclerView recyclerView;

    SettingsAdapter adapter;

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingView = findViewById(R.id.loading);

        final TextView versionInfo = (TextView) findViewById(R.id.versionInfo);
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // The version line reads "versionName versionCode | buildInfo", with the build info
        // appended after the separator.
        builder.append(ActivityHelper.getVersionName()).append(" ").append(ActivityHelper.getVersionCode()).append(" | ");
        builder.append(ActivityHelper.buildInfo);
        versionInfo.setText(builder);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SettingsAdapter(this);
        // The listener passes false, so a pick made in the list opens its fragment without writing
        // the selection back into the adapter.
        adapter.setSectionListener(new SectionListener() {
            @Override
            public void onSectionSelected(final CollectionKind kind) {
                showSection(kind, false);
            }
        });

        // RecyclerView also calls onScrolled with dx and dy both 0 after a layout pass. This hook
        // uses that call to give focus to the first visible row, so D-pad navigation starts inside
        // the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx == 0 && dy == 0) {
                    final View firstChild = SettingsActivity.this.recyclerView.getChildAt(0);
                    if (firstChild != null) {
                        firstChild.requestFocus();
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When offline, the controller is asked for its state, and the answer comes back through
        // commandReceiver.
        if (!NetworkState.isConnected()) {
            CommandController.getInstance().requestState(commandReceiver);
        }

        // Any earlier task, including one only cancelled in onPause, is cancelled again and
        // dropped, so at most one LoadTask runs per resume.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadTask(this);
        loadTask.execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reference is kept here; onResume replaces it.
        if (loadTask != null) loadTask.cancel(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Detaching the listener stops adapter callbacks from reaching showSection once the
            // activity is destroyed.
            adapter.setSectionListener((SectionListener) null);
        }
    }

    /**
     * DEVICES and MERGE share DevicesFragment and differ only in the flag passed to newInstance.
     * Unlisted kinds fall back to the main settings fragment. A new fragment instance is created
     * on every call, even when the same section is picked again.
     */
    private void showSection(final CollectionKind kind, final boolean selectInAdapter) {
        switch (kind) {
            case MAIN:
                showFragment(MainSettingsFragment.newInstance());
                break;
            case PAYMENTS:
                showFragment(PaymentsFragment.newInstance());
                break;
            case MULTISUBSCIPTIONS:
                showFragment(MultiSubscriptionsFragment.newInstance());
                break;
            case PREORDERS:
                showFragment(PreordersFragment.newInstance());
                break;
            case SUPPORT:
                showFragment(SupportFragment.newInstance());
                break;
            case EXIT:
                showFragment(ExitFragment.newInstance());
                break;
            case MOBILE:
                showFragment(MobileFragment.newInstance());
                break;
            case DEVICES:
                showFragment(DevicesFragment.newInstance(false));
                break;
            case MERGE:
                showFragment(DevicesFragment.newInstance(true));
                break;
            default:
                showFragment(MainSettingsFragment.newInstance());
                break;

        }

        if (adapter != null && selectInAdapter) {
            adapter.setSelectedSection(kind);
        }
    }

    private void showFragment(final Fragment fragment) {
        if (fragment != null) {
            // The fragment is tagged with its simple class name. commitAllowingStateLoss keeps a
            // commit made after onSaveInstanceState from throwing, at the cost of losing that
            // transaction if state is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * card must be non-null, since its id is read directly. The add-card result returns through
     * commandReceiver to onCommandData or onCommandResult.
     */
    @Override
    public final void submitCard(final CreditCard card) {
        AnalyticsTracker.getInstance().trackCardSelected();
        CommandController.getInstance();
        CommandService.execute(new AddCardCommand(card.getId()), commandReceiver);
    }

    private LoadTask loadTask;

    @Override
    public final void applyOffer(final Offer offer) {
        // The PROMOCODE event is logged with the offer id, or with an empty string when offer is
        // null.
        AnalyticsTracker.getInstance().trackEvent(AnalyticsEvent2.PROMOCODE, offer != null ? offer.getId() : "");

        // Only an offer that carries a promo code opens the landing activity. A null offer, or one
        // without a code, goes to PromocodeDialog instead.
        if (offer != null && !TextUtils.isEmpty(offer.getPromoCode())) {
            final Intent intent = new Intent(TheApplication.a(), PromocodeLandingActivity.class);
            intent.putExtra("extra.offer", offer);
            startActivity(intent);
        } else {
            PromocodeDialog.newInstance(offer).showDialog(getSupportFragmentManager(), null);
        }
        // Fragments are refreshed on both branches, right after the landing screen is started or
        // the dialog is shown.
        refreshBottomMenu();
    }

    /**
     * Only fragments that implement Refreshable are touched. The null checks make this a no-op
     * when there is no fragment manager or fragment list.
     */
    private void refreshBottomMenu() {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null && supportFragmentManager.getFragments() != null) {
            for (Fragment f : supportFragmentManager.getFragments()) {
                if (f instanceof Refreshable) {
                    ((Refreshable) f).refresh();
                }
            }
        }
    }

    final void setLoadingVisible(final boolean visible) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCommandData(final String action, final Object data) {
        // Loading is hidden and fragments are refreshed before the base class handles the data.
        setLoadingVisible(false);
        refreshBottomMenu();
        super.onCommandData(action, data);
    }

    @Override
    public final void onCommandResult(final String action, final CommandException result) {
        // Here the base class handles the result first; the loading view and fragments are updated
        // afterwards.
        super.onCommandResult(action, result);
        setLoadingVisible(false);
        refreshBottomMenu();
    }
}
