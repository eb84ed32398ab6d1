/*
 * Specializes ApiProvider so getApi returns a HistoryScreenFactory.
 */
package app.feature.api.history;

import app.component.holder.ApiProvider;

public interface HistoryScreenProvider extends ApiProvider<HistoryScreenFactory> {}
