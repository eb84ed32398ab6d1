/*
 * Specializes ApiProvider so getApi returns a GenreScreenFactory.
 */
package app.feature.api.genre;

import app.component.holder.ApiProvider;

public interface GenreScreenProvider extends ApiProvider<GenreScreenFactory> {}
