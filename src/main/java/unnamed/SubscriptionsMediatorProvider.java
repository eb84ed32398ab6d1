/*
 * Creates notification fragments for Cicerone navigation, with two shared singletons. Kind 0
 * builds the notification screen and kind 1 builds the notification settings screen. Both ignore
 * the supplied FragmentFactory beyond a null check and resolve NotificationScreenProvider from the
 * root Toothpick scope on every call. Each then asks the provider's API for its fragment, passing
 * true as the only argument.
 */
package unnamed;

import app.component.holder.ApiProvider;
import app.feature.api.notification.NotificationScreenProvider;
import app.di.AppScopes;

import androidx.fragment.app.FragmentFactory;
import com.github.terrakok.cicerone.androidx.Creator;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionsMediatorProvider<A, R> implements Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public static final SubscriptionsMediatorProvider plainInstance = new SubscriptionsMediatorProvider(0);
    public static final SubscriptionsMediatorProvider mediatorInstance = new SubscriptionsMediatorProvider(1);
    public final int kind;

    public SubscriptionsMediatorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        // Any kind other than 0 or 1 throws a NullPointerException.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(obj, "it");
                Intrinsics.checkNotNullParameter(NotificationScreenProvider.class, "clazz");
                AppScopes appScopes = AppScopes.INSTANCE;
                Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(NotificationScreenProvider.class);
                // A null instance from the scope throws here, before the cast, with a message
                // naming the getInstance call.
                Intrinsics.checkNotNullExpressionValue(instance, "getRootScope().getInstance(clazz)");
                // The cast through ApiProvider requires the bound object to be both an ApiProvider
                // and a NotificationScreenProvider; otherwise a ClassCastException follows.
                NotificationScreenProvider provider = (NotificationScreenProvider) (ApiProvider) instance;
                return provider.getApi().createNotificationFragment(true);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(obj, "it");
                Intrinsics.checkNotNullParameter(NotificationScreenProvider.class, "clazz");
                AppScopes appScopes = AppScopes.INSTANCE;
                Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(NotificationScreenProvider.class);
                Intrinsics.checkNotNullExpressionValue(instance, "getRootScope().getInstance(clazz)");
                NotificationScreenProvider provider = (NotificationScreenProvider) (ApiProvider) instance;
                return provider.getApi().createNotificationSettingsFragment(true);
            }
            default:
                throw null;
        }
    }
}
