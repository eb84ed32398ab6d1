/*
 * Serves the on-screen keyboard for the account top-up dialog. As the KeyboardCallback, it hands
 * out the injected asset loader as its content and ignores the finished input.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import app.core.viewmodel.BaseViewModel
import app.settings.tv.binding.FeatureComponent
import app.ui.dialog.KeyboardCallback
import app.keyboard.assets.KeyboardAssetLoader

import toothpick.InjectConstructor

@InjectConstructor
class TopUpAccountViewModel(
    val dependencies: FeatureComponent,
    private val keyboardProvider: KeyboardAssetLoader,
): BaseViewModel(), KeyboardCallback {

    override fun getContent(): KeyboardAssetLoader = keyboardProvider
    override fun onFillUpFinished(result: String) {}
}
