/*
 * Builds the settings and account fragments and exposes a Kotlin Flow of LoginableResult values as
 * the settings data source.
 */
package app.feature.api.settings;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.Flow;

import app.menu.repository.LoginableResult;

public interface SettingsScreenFactory {
    Fragment createSettingsFragment();
    Fragment createAccountFragment();

    Flow<LoginableResult> getSettingsDataSource();
}
