/*
 * Marker interface with no members; SettingsFeature implements it.
 */
package app.settings.tv.binding;

public interface FeatureComponent {
}
