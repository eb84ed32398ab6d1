/*
 * Gathers what the TV settings feature needs from several dependency scopes and exposes the
 * navigation actions it triggers. The constructor wraps suppliers in kotlin lazies, so nothing is
 * resolved until a getter first reads it. It opens the main scope before taking three toothpick
 * Lazies from it, because getScope needs that scope to exist even though the instances are made
 * later. Every navigation method goes through the main scope's MainNavigation. Some values, such
 * as the purchase results, are not cached but are fetched from their scope on each call.
 */
package app.settings.tv.binding;

import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import toothpick.Lazy;

import unnamed.ComponentHolderInit;
import unnamed.DiDependencyBProvider;
import unnamed.DiDependencyDProvider;
import unnamed.FeatureInfoProvider;
import unnamed.FeatureServiceProvider;
import unnamed.ScopedDependencyProvider;
import unnamed.ScopedInstanceProvider;

import androidx.lifecycle.LiveData;
import app.activation.phone.ActivationFlagCache;
import app.content.flags.ContentTypeState;
import app.domain.payment.PurchaseCompleteInfo;
import app.activation.phone.PhoneChangeCache;
import app.content.promo.settings.PromoInfoCache;
import app.content.tv.TvPanelVisibleFlag;
import app.di.AppScopes;
import app.di.scope.ScopeNode;
import app.feature.api.payment.PaymentScreenProvider;
import app.feature.api.profile.ProfileScreenProvider;
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;
import app.feature.api.settings.SettingsScreenProvider;
import app.nav.fragment.command.ScreenTransition;
import app.navigation.MainNavigation;
import app.navigation.SubscriptionNavigation;

public final class SettingsFeature implements FeatureComponent {
    public final SettingsMediatorImpl settingsMediator;
    /**
     * Each kotlin lazy field runs its supplier once, on the first getValue, and returns the cached
     * result after that; getNavigationApi reads this one as an ActivationFlagCache.
     */
    public final kotlin.Lazy navigationApi;
    public final kotlin.Lazy profileInteractor;
    public final kotlin.Lazy promoApi;
    public final kotlin.Lazy subscriptionApi;
    public final kotlin.Lazy deviceInfo;
    public final kotlin.Lazy serviceApi;
    public final kotlin.Lazy paymentsApi;
    public final kotlin.Lazy settingsApi;
    public final kotlin.Lazy settingsRepository;
    public final kotlin.Lazy promocodeCache;
    public final kotlin.Lazy bonusApi;
    public final kotlin.Lazy userInfoRepository;
    /**
     * A toothpick Lazy from the main scope: the first get creates or fetches the MainNavigation,
     * and later gets return that same instance.
     */
    public final Lazy<MainNavigation> sharedStateLazy;
    public final Lazy<ProfileScreenProvider> profileLazy;
    /**
     * Resolved from the main scope, while profileLazy takes the same type from the root scope.
     */
    public final Lazy<ProfileScreenProvider> paymentLazy;
    public final Lazy<SettingsScreenProvider> settingsLazy;
    /**
     * A field initializer, so it runs before the constructor body; getPhoneChangeCache reads it as
     * a PhoneChangeCache.
     */
    private final kotlin.Lazy phoneChangeCacheLazy = LazyKt.lazy(DiDependencyBProvider.SECOND);

    public SettingsFeature(SettingsMediatorImpl settingsMediatorImpl) {
        this.settingsMediator = settingsMediatorImpl;
        this.navigationApi = LazyKt.lazy(DiDependencyBProvider.FIRST);
        LazyKt.lazy(AccountApiProvider.INSTANCE);
        this.profileInteractor = LazyKt.lazy(FeatureServiceProvider.firstInstance);
        this.promoApi = LazyKt.lazy(FeatureServiceProvider.secondInstance);
        this.subscriptionApi = LazyKt.lazy(FeatureInfoProvider.secondInstance);
        this.deviceInfo = LazyKt.lazy(ScopedDependencyProvider.provider0);
        this.serviceApi = LazyKt.lazy(SettingsApiProvider.INSTANCE);
        this.paymentsApi = LazyKt.lazy(SubscriptionApiProvider.INSTANCE);
        this.settingsApi = LazyKt.lazy(ComponentHolderInit.INSTANCE_0);
        this.settingsRepository = LazyKt.lazy(ScopedInstanceProvider.rootProvider);
        this.promocodeCache = LazyKt.lazy(PromoApiProvider.INSTANCE);
        this.bonusApi = LazyKt.lazy(ProfileApiProvider.INSTANCE);
        this.userInfoRepository = LazyKt.lazy(DiDependencyDProvider.FIRST);
        ScopeNode mainScope = AppScopes.MAIN_SCOPE;
        // Opened here when the settings are asked for outside the main menu (the setup's promocode entry).
        mainScope.openIfNeeded();
        // Must come after openIfNeeded; getLazy needs the scope now but defers creating the
        // MainNavigation until get.
        Lazy<MainNavigation> lazy = mainScope.getScope().getLazy(MainNavigation.class, null);
        // Throws with this expression text if toothpick returned null, so each Lazy field is never
        // null after construction.
        Intrinsics.checkExpressionValueIsNotNull(lazy, "this.getLazy(T::class.java, name)");
        this.sharedStateLazy = lazy;
        // Resolved from the root scope, which is not opened here.
        Lazy<ProfileScreenProvider> profileScreenLazy = AppScopes.ROOT_SCOPE.getScope().getLazy(ProfileScreenProvider.class, null);
        Intrinsics.checkExpressionValueIsNotNull(profileScreenLazy, "this.getLazy(T::class.java, name)");
        this.profileLazy = profileScreenLazy;
        Lazy<ProfileScreenProvider> mainMediatorLazy = mainScope.getScope().getLazy(ProfileScreenProvider.class, null);
        Intrinsics.checkExpressionValueIsNotNull(mainMediatorLazy, "this.getLazy(T::class.java, name)");
        this.paymentLazy = mainMediatorLazy;
        Lazy<SettingsScreenProvider> settingsScreenLazy = mainScope.getScope().getLazy(SettingsScreenProvider.class, null);
        Intrinsics.checkExpressionValueIsNotNull(settingsScreenLazy, "this.getLazy(T::class.java, name)");
        this.settingsLazy = settingsScreenLazy;
    }

    public ActivationFlagCache getNavigationApi() {
        return (ActivationFlagCache) this.navigationApi.getValue();
    }

    /**
     * The purchase results that the payment screens post in the TV scope (as the content card's
     * navigator reads them).
     */
    public LiveData<PurchaseCompleteInfo> getAccountInteractor() {
        // Looked up on every call, so callers always get the TV scope's current binding;
        // ContentTypeState must be a LiveData of PurchaseCompleteInfo for this return to compile.
        return AppScopes.TV_SCOPE.getScope().getInstance(ContentTypeState.class, null);
    }

    public PhoneChangeCache getPhoneChangeCache() {
        return (PhoneChangeCache) this.phoneChangeCacheLazy.getValue();
    }

    public PromoInfoCache getSettingsApi() {
        return (PromoInfoCache) this.settingsApi.getValue();
    }

    /**
     * After a logout the main screen opens anew: the landing with no model, as after a login.
     */
    public void openMainScreen() {
        this.sharedStateLazy.get().showLanding(null);
    }

    /**
     * Opens the payment feature's bind card screen for the given method on the payment stack.
     */
    public void navigateToBindNewCard(PaymentMethodType paymentMethod) {
        // The creator runs only when the screen's fragment is built, so the PaymentScreenProvider
        // is resolved from the root scope at that time, and paymentMethod is captured until then.
        this.sharedStateLazy.get().paymentNavigation.router.navigateTo(com.github.terrakok.cicerone.androidx.FragmentScreen.Companion.invoke("PAYMENT_BIND_NEW_CARD", true,
            it -> AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider.class, null).getApi().createBindCardFragment(paymentMethod)));
    }

    /**
     * First sets the main scope's TvPanelVisibleFlag to true, then shows the subscriptions screen
     * on the subscription router with a CLEAR_CONTAINER transition.
     */
    public void refreshSettings() {
        AppScopes.MAIN_SCOPE.getScope().getInstance(TvPanelVisibleFlag.class, null).setValue(Boolean.TRUE);
        SubscriptionNavigation subscriptionNavigation = this.sharedStateLazy.get().subscriptionNavigation;
        subscriptionNavigation.router.navigateTo(subscriptionNavigation.getSubscriptionsScreen(), ScreenTransition.TransitionType.CLEAR_CONTAINER);
    }
}
