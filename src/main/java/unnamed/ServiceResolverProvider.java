/*
 * Supplies a FloatSettingLiveData by a fresh DI lookup on each invoke. Ids 0 to 3 read it from the
 * root scope. Id 4 reads it from the TV scope, so it returns whatever that scope binds, which need
 * not be the root scope's object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di.AppScopes;
import app.content.promo.settings.FloatSettingLiveData;

/**
 * Shared stateless suppliers of FloatSettingLiveData; use the five static instances rather than new ones
 * with other ids.
 */
public final class ServiceResolverProvider extends Lambda implements Function0 {
    public static final ServiceResolverProvider resolverFour;
    public static final ServiceResolverProvider resolverOne;
    public static final ServiceResolverProvider resolverThree;
    public static final ServiceResolverProvider resolverTwo;
    public static final ServiceResolverProvider resolverZero;
    // selects which of the merged lambda bodies runs
    public final int classId;

    public ServiceResolverProvider(int i) {
        super(0);
        this.classId = i;
    }

    static {
        resolverZero = new ServiceResolverProvider(0);
        resolverOne = new ServiceResolverProvider(1);
        resolverTwo = new ServiceResolverProvider(2);
        resolverThree = new ServiceResolverProvider(3);
        resolverFour = new ServiceResolverProvider(4);
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 1 fall through to one lookup; cases 2 and 3 repeat the same root-scope call.
        switch (this.classId) {
            case 0:
            case 1:
                AppScopes appScopes = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(FloatSettingLiveData.class, null);
            case 2:
                AppScopes appScopes2 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(FloatSettingLiveData.class, null);
            case 3:
                AppScopes appScopes3 = AppScopes.INSTANCE;
                return AppScopes.ROOT_SCOPE.getScope().getInstance(FloatSettingLiveData.class, null);
            case 4:
                AppScopes appScopes4 = AppScopes.INSTANCE;
                // Only id 4 uses TV_SCOPE; changing this scope changes which binding callers of
                // resolverFour receive.
                return AppScopes.TV_SCOPE.getScope().getInstance(FloatSettingLiveData.class, null);
            // Any other id throws NullPointerException.
            default:
                throw null;
        }
    }
}
