package app.core.viewmodel.factory;

import p3.q.e0;
import p3.q.k0;

/**
 * Creates a view model of type T from the given argument.
 */
public interface ViewModelFactory<T extends k0> {
    T create(e0 e0Var);
}
