/*
 * Specializes ApiProvider so getApi returns a SettingsScreenFactory.
 */
package app.feature.api.settings;

import app.component.holder.ApiProvider;

public interface SettingsScreenProvider extends ApiProvider<SettingsScreenFactory> {}
