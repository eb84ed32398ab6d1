/*
 * Builds settings-area fragments for Cicerone navigation through seven shared static instances,
 * each carrying an id that create switches on to return a new fragment of one fixed type. The
 * FragmentFactory argument is only null-checked, so each call yields a fresh instance from a
 * no-argument constructor. Ids 0 to 6 map to account, logout, main, payments, a plain Fragment,
 * subscriptions and support; any other id throws NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.tv.settings.account.SettingsAccountFragment;
import app.settings.logout.SettingsLogoutFragment;
import ru.fenvinor.settings.tv.main.SettingsMainFragment;
import app.settings.payments.PaymentsSettingsFragment;
import app.settings.tv.subscriptions.SettingsSubscriptionsFragment;
import feature.settings.tv.support.SupportFragment;

public final class ContentFactory<A, R> implements Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    /**
     * Built once in the static block; reuse these rather than constructing new ones, since create
     * handles only ids 0 to 6.
     */
    public static final ContentFactory factoryFive;
    public static final ContentFactory factoryFour;
    public static final ContentFactory factoryOne;
    public static final ContentFactory factorySix;
    public static final ContentFactory factoryThree;
    public static final ContentFactory factoryTwo;
    public static final ContentFactory factoryZero;
    // selects which of the merged lambda bodies runs
    public final int classId;

    public ContentFactory(int i) {
        this.classId = i;
    }

    static {
        factoryZero = new ContentFactory(0);
        factoryOne = new ContentFactory(1);
        factoryTwo = new ContentFactory(2);
        factoryThree = new ContentFactory(3);
        factoryFour = new ContentFactory(4);
        factoryFive = new ContentFactory(5);
        factorySix = new ContentFactory(6);
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        switch (this.classId) {
            case 0:
                // A null FragmentFactory makes this Kotlin check throw before any fragment is
                // built, with the parameter name it in the message.
                Intrinsics.checkNotNullParameter(obj, "it");
                // Only checks that the Companion object is non-null; its value is discarded and
                // the fragment comes from the constructor.
                Objects.requireNonNull(SettingsAccountFragment.Companion);
                return new SettingsAccountFragment();
            case 1:
                Intrinsics.checkNotNullParameter(obj, "it");
                Objects.requireNonNull(SettingsLogoutFragment.Companion);
                return new SettingsLogoutFragment();
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                Objects.requireNonNull(SettingsMainFragment.Companion);
                return new SettingsMainFragment();
            case 3:
                Intrinsics.checkNotNullParameter(obj, "it");
                Objects.requireNonNull(PaymentsSettingsFragment.Companion);
                return new PaymentsSettingsFragment();
            case 4:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Id 4 returns an empty androidx Fragment with no content of its own.
                return new Fragment();
            case 5:
                Intrinsics.checkNotNullParameter(obj, "it");
                Objects.requireNonNull(SettingsSubscriptionsFragment.Companion);
                return new SettingsSubscriptionsFragment();
            case 6:
                Intrinsics.checkNotNullParameter(obj, "it");
                Objects.requireNonNull(SupportFragment.Companion);
                return new SupportFragment();
            default:
                throw null;
        }
    }
}
