/*
 * Specializes ApiProvider so getApi returns a SubtitlesScreenFactory.
 */
package app.feature.api.subtitles;

import app.component.holder.ApiProvider;

public interface SubtitlesScreenProvider extends ApiProvider<SubtitlesScreenFactory> {}
