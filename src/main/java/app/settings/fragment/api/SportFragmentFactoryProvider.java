/*
 * Marker for an ApiProvider whose api is a SportTabFragmentFactory; it adds no members.
 */
package app.settings.fragment.api;

import app.component.holder.ApiProvider;

public interface SportFragmentFactoryProvider extends ApiProvider<SportTabFragmentFactory> {
}
