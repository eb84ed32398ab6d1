/*
 * Carries an id string, an ElementType, a title string and a Subscription, and on create builds
 * the notification details fragment from them. The NotificationScreenProvider is fetched from the
 * root DI scope at creation time. None of the four values is checked for null here.
 */
package app.navigation;

import ru.fenvinor.sdk.domain.entity.ElementType;
import app.di.AppScopes;
import app.feature.api.notification.NotificationScreenProvider;
import subscription.model.Subscription;

public final class SubscriptionsCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final ElementType elementType;
    public final Subscription subscriptionConfig;
    public final String subscriptionId;
    public final String subscriptionTitle;

    /**
     * The two String parameters share a type, so swapping them compiles silently. create forwards
     * id, type, title, then subscription, which is the same order the constructor takes them.
     */
    public SubscriptionsCall(String str, ElementType elementType2, String str2, Subscription subscription) {
        this.subscriptionId = str;
        this.elementType = elementType2;
        this.subscriptionTitle = str2;
        this.subscriptionConfig = subscription;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        NotificationScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(NotificationScreenProvider.class);
        return mediator.getApi().createNotificationDetailsFragment(this.subscriptionId, this.elementType, this.subscriptionTitle, this.subscriptionConfig);
    }
}
