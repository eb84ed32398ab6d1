/*
 * Specializes ApiProvider so getApi returns a FavoritesScreenFactory.
 */
package app.feature.api.favorites;

import app.component.holder.ApiProvider;

public interface FavoritesScreenProvider extends ApiProvider<FavoritesScreenFactory> {}
