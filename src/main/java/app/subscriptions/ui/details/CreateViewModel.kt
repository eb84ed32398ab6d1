package app.subscriptions.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.Scope

/**
 * The view model [T] of this fragment, made by the view model factory of [scope]; [init] runs on
 * it each time (a view model kept from an earlier attach of the fragment is returned as is).
 */
internal inline fun <reified T : ViewModel> Fragment.createViewModel(scope: Scope, init: T.() -> Unit): T =
    ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
        .get(T::class.java)
        .apply(init)
