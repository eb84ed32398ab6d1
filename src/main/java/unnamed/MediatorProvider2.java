package unnamed;

import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.Creator;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppScopes;
import ru.app.feature.api.tv.main.MainMediator;
import ru.app.feature.api.tv.splash.SplashMediator;
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl;
import ru.fenvinor.feature.splash.tv.api.SplashMediatorImpl;

/**
 * Screen creator that delegates to mediators resolved from the root scope on every call, so a new
 * screen is created each time.
 */
public final class MediatorProvider2<A, R> implements Creator {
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
    public final Object create(Object obj) {
        int i = this.classId;
        if (i == 0) {
            // Non-null FragmentFactory required though unused.
            Intrinsics.checkNotNullParameter((FragmentFactory) obj, "it");
            AppScopes appScopes = AppScopes.INSTANCE;
            // Cast assumes the bound MainMediator is MainMediatorImpl; another binding throws
            // ClassCastException.
            return ((MainMediatorImpl) ((MainMediator) AppScopes.ROOT_SCOPE.getScope().getInstance(MainMediator.class, null))).screenProvider.createScreen();
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((FragmentFactory) obj, "it");
            AppScopes appScopes2 = AppScopes.INSTANCE;
            // Same assumption for SplashMediatorImpl.
            return ((SplashMediatorImpl) ((SplashMediator) AppScopes.ROOT_SCOPE.getScope().getInstance(SplashMediator.class, null))).screenProvider.createScreen();
        } else {
            // Ids other than 0 and 1 throw NullPointerException.
            throw null;
        }
    }
}
