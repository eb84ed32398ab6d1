/*
 * Holds a String and, on create, builds the subtitles fragment from it through the
 * SubtitlesScreenProvider. The provider is fetched from the root DI scope each time a fragment is
 * made, not at construction.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.subtitles.SubtitlesScreenProvider;

public final class PlayerSourceCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final String playerSource;

    public PlayerSourceCall(String str) {
        this.playerSource = str;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        SubtitlesScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(SubtitlesScreenProvider.class);
        return mediator.getApi().createSubtitlesFragment(this.playerSource);
    }
}
