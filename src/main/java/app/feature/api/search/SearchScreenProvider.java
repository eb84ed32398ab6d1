/*
 * Specializes ApiProvider so getApi returns a SearchScreenFactory.
 */
package app.feature.api.search;

import app.component.holder.ApiProvider;

public interface SearchScreenProvider extends ApiProvider<SearchScreenFactory> {}
