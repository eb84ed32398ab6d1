/*
 * Specializes ApiProvider so getApi returns a RatingScreenFactory.
 */
package app.feature.api.rating;

import app.component.holder.ApiProvider;

public interface RatingScreenProvider extends ApiProvider<RatingScreenFactory> {}
