/*
 * Carries a LiveElement and, on create, builds the track fragment through the
 * SubtitlesScreenProvider, the same provider used for subtitles. The provider is fetched from the
 * root DI scope at creation time, and the element is passed on unchanged.
 */
package app.navigation;

import app.di.AppScopes;
import app.feature.api.subtitles.SubtitlesScreenProvider;
import app.feature.api.track.LiveElement;

public final class PlayerTrackCall implements com.github.terrakok.cicerone.androidx.Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    public final LiveElement track;

    public PlayerTrackCall(LiveElement liveElement) {
        this.track = liveElement;
    }

    @Override // com.github.terrakok.cicerone.androidx.Creator
    public androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        SubtitlesScreenProvider mediator = AppScopes.ROOT_SCOPE.getScope().getInstance(SubtitlesScreenProvider.class);
        return mediator.getApi().createTrackFragment(this.track);
    }
}
