/*
 * Creates Cicerone destination fragments by delegating to feature APIs bound in the root DI scope.
 * Id 0 asks the ProfileScreenProvider API for a profile fragment, and id 1 asks the
 * RatingScreenProvider API for a rating fragment. The FragmentFactory argument is only
 * null-checked. The lookup runs on every create call, so the bindings are resolved at navigation
 * time, not when an instance is built.
 */
package unnamed;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppScopes;
import app.feature.api.profile.ProfileScreenProvider;
import app.feature.api.rating.RatingScreenProvider;

public final class MediatorProvider2<A, R> implements Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    /**
     * Shared instances for ids 0 and 1; any other id makes create throw NullPointerException.
     */
    public static final MediatorProvider2 mediatorOne;
    public static final MediatorProvider2 mediatorZero;
    // selects which of the merged lambda bodies runs
    public final int classId;

    public MediatorProvider2(int i) {
        this.classId = i;
    }

    static {
        mediatorZero = new MediatorProvider2(0);
        mediatorOne = new MediatorProvider2(1);
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public final androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        int i = this.classId;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(obj, "it");
            AppScopes appScopes = AppScopes.INSTANCE;
            // The main screen comes from whatever the root scope binds as ProfileScreenProvider.
            return AppScopes.ROOT_SCOPE.getScope().getInstance(ProfileScreenProvider.class, null).getApi().createProfileFragment();
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(obj, "it");
            AppScopes appScopes2 = AppScopes.INSTANCE;
            // The splash screen comes from the bound RatingScreenProvider.
            return AppScopes.ROOT_SCOPE.getScope().getInstance(RatingScreenProvider.class, null).getApi().createRatingFragment();
        } else {
            throw null;
        }
    }
}
