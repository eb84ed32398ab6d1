/*
 * Function reference bound to one MainViewModel that passes a number to selectMenuItem as an int.
 */
package app.main.tv.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectMenuItemRef extends FunctionReferenceImpl implements Function1 {
    public SelectMenuItemRef(MainViewModel mainViewModel) {
        super(1, mainViewModel, MainViewModel.class, "selectMenuItem", "selectMenuItem(I)V", 0);
    }

    /**
     * The argument must be a Number; intValue truncates, so 2.7 selects index 2, and any other
     * type throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        ((MainViewModel) this.receiver).selectMenuItem(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
