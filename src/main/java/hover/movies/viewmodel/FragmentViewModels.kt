package hover.movies.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.factory.ViewModelFactory

/**
 * The view model of type [T] of this fragment, made by [factory] with saved-state support tied to
 * the fragment; a view model kept from an earlier instance of the fragment is returned as is.
 */
inline fun <reified T : ViewModel> Fragment.viewModel(factory: ViewModelFactory<out T>): T =
    ViewModelProvider(this, SavedStateViewModelFactory(this, factory)).get(T::class.java)
