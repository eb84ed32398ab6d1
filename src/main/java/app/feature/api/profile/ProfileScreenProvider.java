/*
 * Specializes ApiProvider so getApi returns a ProfileScreenFactory.
 */
package app.feature.api.profile;

import app.component.holder.ApiProvider;

public interface ProfileScreenProvider extends ApiProvider<ProfileScreenFactory> {}
