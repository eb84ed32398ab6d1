/*
 * Specializes ApiProvider so getApi returns a TrailerScreenFactory.
 */
package app.feature.api.trailer;

import app.component.holder.ApiProvider;

public interface TrailerScreenProvider extends ApiProvider<TrailerScreenFactory> {}
