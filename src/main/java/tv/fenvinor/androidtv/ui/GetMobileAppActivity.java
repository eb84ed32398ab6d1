/*
 * Hosts one fragment at a time in R.id.fragment. It starts with a MobileAppFragment for the link
 * the CommandController provides. The showGetAppFragment callback swaps in a LandingFragment for
 * the given link, and refreshBottomMenu puts back a MobileAppFragment with an empty link. Each
 * swap goes through replaceFragment, which replaces whatever the container holds.
 */
package tv.fenvinor.androidtv.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.controller.CommandController;
import tv.fenvinor.androidtv.ui.fragments.LandingFragment;
import tv.fenvinor.androidtv.ui.fragments.MobileAppCallbacks;
import tv.fenvinor.androidtv.ui.fragments.MobileAppFragment;
import tv.fenvinor.androidtv.ui.fragments.FragmentCallbacks;
import tv.fenvinor.androidtv.ui.util.BaseActivity;

/**
 * Экран получения мобильного приложения
 */
public class GetMobileAppActivity extends BaseActivity implements FragmentCallbacks,
                                                                  MobileAppCallbacks
{
    @Override
    protected final int getLayoutResId()
    {
        return R.layout.activity_simple;
    }

    @Override
    public void onCreate(final Bundle inSavedInstanceState)
    {
        super.onCreate(inSavedInstanceState);
        showMobileAppFragment(CommandController.getInstance().getMobileAppLink());
    }

    /**
     * Показать фрагмент мобильного приложения по ссылке
     * @param inLink	ссылка
     */
    private void showMobileAppFragment(final String inLink)
    {
        replaceFragment(MobileAppFragment.newInstance(inLink));
    }

    /**
     * Заменить фрагмент
     * @param inFragment	новый фрагмент
     */
    private void replaceFragment(final Fragment inFragment)
    {
        final FragmentTransaction fragmentTransaction
            = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment, inFragment);
        // commitAllowingStateLoss lets the swap proceed even when a callback arrives after the
        // state was saved. The cost is that the change may be lost if the activity is then
        // recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public final void showGetAppFragment(final String inLink)
    {
    	replaceFragment(LandingFragment.newInstance(inLink));
    }

    @Override
    public final void refreshBottomMenu()
    {
        // Passes an empty link, not the one from CommandController, so the new fragment does not
        // get the link shown at start.
        showMobileAppFragment("");
    }
}
