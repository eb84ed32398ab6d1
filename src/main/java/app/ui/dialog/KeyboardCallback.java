/*
 * Contract for a keyboard host: it receives the finished input string and supplies the keyboard's
 * asset loader.
 */
package app.ui.dialog;

import app.keyboard.assets.KeyboardAssetLoader;

public interface KeyboardCallback {
    void onFillUpFinished(String str);

    KeyboardAssetLoader getContent();
}
