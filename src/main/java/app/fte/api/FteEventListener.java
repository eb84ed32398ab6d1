/*
 * Adds no members of its own; it only fixes ApiProvider's type argument to Object.
 */
package app.fte.api;

import app.component.holder.ApiProvider;

public interface FteEventListener extends ApiProvider<Object> {
}
