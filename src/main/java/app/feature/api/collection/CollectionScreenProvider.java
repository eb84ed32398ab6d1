/*
 * Specializes ApiProvider so getApi returns a CollectionScreenFactory.
 */
package app.feature.api.collection;

import app.component.holder.ApiProvider;

public interface CollectionScreenProvider extends ApiProvider<CollectionScreenFactory> {}
