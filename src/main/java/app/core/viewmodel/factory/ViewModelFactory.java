/*
 * Single-method contract that builds a ViewModel of type T from a SavedStateHandle.
 */
package app.core.viewmodel.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelFactory<T extends ViewModel> {
    T create(SavedStateHandle e0Var);
}
