package app.feature.api.settings;

import androidx.fragment.app.Fragment;

import u3.b.l2.c;

import app.menu.repository.LoginableResult;

/**
 * Builds settings and account screens and exposes login results as a stream.
 */
public interface SettingsScreenFactory {
    Fragment createSettingsFragment();
    Fragment createAccountFragment();

    c<LoginableResult> getSettingsDataSource();
}
