/*
 * Hosts the phone login flow: the first fragment is either PIN login or phone-number entry, chosen
 * by an intent flag. Submitting a phone number swaps in the code fragment, and a success callback
 * from the flow returns RESULT_OK and finishes.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.ui.c.LoginHost;
import tv.fenvinor.androidtv.ui.c.PhoneCodeFragment;
import tv.fenvinor.androidtv.ui.c.PhoneEntryFragment;
import tv.fenvinor.androidtv.ui.c.PhoneNumberListener;
import tv.fenvinor.androidtv.ui.c.PinLoginFragment;
import tv.fenvinor.androidtv.ui.c.SuccessListener;
import tv.fenvinor.androidtv.ui.util.BaseActivity;

/**
 * Activity which contains fragments for phone login of an account.
 */
public class LoginByPhoneActivity extends BaseActivity
        implements LoginHost, SuccessListener, PhoneNumberListener {

    /**
     * Intent extra key that selects PIN login as the first screen; it is public, static and not
     * final.
     */
    public static String pinLoginExtra = "extra.pin_login";

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_simple;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        if (getIntent().getBooleanExtra(pinLoginExtra, false)) {
            showFragment(new PinLoginFragment(), false);
        } else {
            showFragment(new PhoneEntryFragment(), false);
        }
    }

    private void showFragment(Fragment fragment, boolean backstack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (backstack) {
            // The back stack name comes from the transaction's class, so every entry gets the same
            // name.
            ft.addToBackStack(ft.getClass().getCanonicalName());
        }
        ft.replace(R.id.fragment, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public final void onPhoneSubmitted(String code) {
        // Put on the back stack so back returns from code entry to the phone entry screen; the
        // first fragment is not stacked, so back there leaves the activity.
        showFragment(PhoneCodeFragment.newInstance(code), true);
    }

    @Override
    public final void onSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
