/*
 * Empty marker interface; SettingsMediatorFacade implements it alongside SettingsTabProvider.
 */
package app.settings.tv;

public interface SettingsMediator {
}
