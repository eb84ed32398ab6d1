/*
 * Passes scroll changes of a products rail to the optional scrollChangeListener of the object held
 * in delegate. Id 0 treats that object as a SvodProductsRailDelegate, and id 1 as a
 * TvodProductsRailDelegate. Neither the scroll positions nor the three extra constructor arguments
 * are read.
 */
package unnamed;

import android.view.View;

import app.payment.products.presentation.items.SvodProductsRailDelegate;
import app.payment.products.presentation.items.TvodProductsRailDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RailScrollListener implements View.OnScrollChangeListener {
    public final int id;
    public final Object delegate;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public RailScrollListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.id = i;
        this.delegate = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            // The callback is read on each scroll event, so one assigned after construction is
            // still called. A null callback turns the event into a no-op.
            Function0<Unit> function0 = ((TvodProductsRailDelegate) this.delegate).scrollChangeListener;
            if (function0 != null) {
                Unit invoke = function0.invoke();
            }
            return;
        }
        Function0<Unit> function02 = ((SvodProductsRailDelegate) this.delegate).scrollChangeListener;
        if (function02 != null) {
            Unit invoke2 = function02.invoke();
        }
    }
}
