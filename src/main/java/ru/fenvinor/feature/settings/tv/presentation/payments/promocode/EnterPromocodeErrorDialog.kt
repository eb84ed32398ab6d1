/*
 * Footer dialog that, after the base view setup, adds one button. The button is labelled with the
 * global continue string and only dismisses the dialog.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode

import android.os.Bundle
import android.view.View

import app.ui.dialog.FooterDialog

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class EnterPromocodeErrorDialog : FooterDialog() {

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(
            getString(R.string.global_continue) to ::dismiss
        )
    }
}
