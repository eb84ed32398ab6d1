/*
 * Registers how the keyboard asset loader is built: a provider creates it from the injected
 * context's assets and a Json instance from the device config scope, and the binding keeps the
 * result as a singleton.
 */
package ru.fenvinor.tv.app.internal.di.modules

import android.content.Context
import javax.inject.Provider
import app.scope.ScopeNames
import app.keyboard.assets.KeyboardAssetLoader
import kotlinx.serialization.json.Json
import toothpick.InjectConstructor
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.extension.getInstance

class KeyboardModule : Module() {

    init {
        bind<KeyboardAssetLoader>().toProvider(KeyboardReaderProvider::class).providesSingleton()
    }

    @InjectConstructor
    class KeyboardReaderProvider(val context: Context) : Provider<KeyboardAssetLoader> {
        override fun get(): KeyboardAssetLoader {
            // Json is looked up when get() runs, so the device config scope must already be open
            // when the loader is first requested.
            return KeyboardAssetLoader(context.assets, ScopeNames.deviceConfigScope.getScope().getInstance<Json>())
        }
    }
}
