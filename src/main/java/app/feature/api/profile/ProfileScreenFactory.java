/*
 * Adds and removes profiles by DeepLinkTarget and builds the profile fragment.
 */
package app.feature.api.profile;

import androidx.fragment.app.Fragment;

import app.content.card2.DeepLinkTarget;

public interface ProfileScreenFactory {
    void addProfile(DeepLinkTarget aTarget);
    void removeProfile(DeepLinkTarget aTarget);
    Fragment createProfileFragment();
}
