/*
 * Specializes ApiProvider so getApi returns a DetailsScreenFactory.
 */
package app.feature.api.details;

import app.component.holder.ApiProvider;

public interface DetailsScreenProvider extends ApiProvider<DetailsScreenFactory> {}
