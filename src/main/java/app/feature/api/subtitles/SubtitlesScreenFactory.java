/*
 * Builds the subtitles fragment from a selected language string, a track fragment from a
 * LiveElement, and a track list fragment from a PlaybackElement.
 */
package app.feature.api.subtitles;

import androidx.fragment.app.Fragment;

import app.feature.api.track.LiveElement;
import app.feature.api.track.PlaybackElement;

public interface SubtitlesScreenFactory {
    Fragment createSubtitlesFragment(String aSelectedLanguage);

    Fragment createTrackFragment(LiveElement audioTrackResources);

    Fragment createTrackListFragment(PlaybackElement elementResources);
}
