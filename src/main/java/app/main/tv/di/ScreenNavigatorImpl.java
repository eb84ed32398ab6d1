/*
 * Implements the profile screen factory by creating the main menu fragment and by recording a
 * DeepLinkTarget as the current page. Both addProfile and removeProfile set the target as current
 * and then offer it to the PageStateHolder cache. removeProfile also sends the router to the main
 * screen with CLEAR_CONTAINER. The two lazies resolve the navigator and the page state holder the
 * first time they are used.
 */
package app.main.tv.di;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.content.card2.DeepLinkTarget;
import app.feature.api.profile.ProfileScreenFactory;
import unnamed.ComponentScopeProvider;
import app.main.tv.observers.MainMenuFragment;
import app.nav.fragment.command.ScreenTransition.TransitionType;
import app.navigation.MainNavigation;
import app.session.state.PageStateHolder;

public final class ScreenNavigatorImpl implements ProfileScreenFactory {
    public final Lazy screenViewModelLazy = LazyKt.lazy(ComponentScopeProvider.INSTANCE_0);
    public final Lazy startScreenCollectionLazy = LazyKt.lazy(PageStateHolderProvider.INSTANCE);

    @Override
    public Fragment createProfileFragment() {
        // Throws NullPointerException before construction if the fragment's companion is null.
        Objects.requireNonNull(MainMenuFragment.Companion);
        return new MainMenuFragment();
    }

    @Override
    public void addProfile(DeepLinkTarget startScreenCollection) {
        // The first call resolves the holder through PageStateHolderProvider; later calls reuse
        // it.
        PageStateHolder pageStateHolder = (PageStateHolder) this.startScreenCollectionLazy.getValue();
        pageStateHolder.setCurrent(startScreenCollection);
        pageStateHolder.getCache().offer(startScreenCollection);
    }

    @Override
    public void removeProfile(DeepLinkTarget screenCollection) {
        PageStateHolder pageStateHolder = (PageStateHolder) this.startScreenCollectionLazy.getValue();
        pageStateHolder.setCurrent(screenCollection);
        pageStateHolder.getCache().offer(screenCollection);
        MainNavigation navigation = (MainNavigation) this.screenViewModelLazy.getValue();
        // Runs only after the target has been stored as current and offered to the cache, so
        // navigation happens with the page state already updated.
        navigation.router.navigateTo(navigation.mainScreen, TransitionType.CLEAR_CONTAINER);
    }
}
