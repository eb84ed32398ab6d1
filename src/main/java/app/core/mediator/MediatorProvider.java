/*
 * Marks the ApiProvider that hands out an AppMediator; ScopeBindings registers it at TV_SCOPE.
 */
package app.core.mediator;

import app.component.holder.ApiProvider;

public interface MediatorProvider extends ApiProvider<AppMediator> {
}
