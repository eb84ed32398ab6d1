/*
 * Runs a given action when the watched ImageView is detached from its window; attaching does
 * nothing.
 */
package app.image.layered;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class DetachCallback implements View.OnAttachStateChangeListener {
    public final ImageView $this_registerFinishCalculationsOnDetach;
    public final Function0 $onDetach;

    public DetachCallback(ImageView $this_registerFinishCalculationsOnDetach, Function0 function0) {
        this.$this_registerFinishCalculationsOnDetach = $this_registerFinishCalculationsOnDetach;
        this.$onDetach = function0;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Removing the listener before running the action means it runs at most once per
        // registration, even if the view is later reattached and detached again.
        this.$this_registerFinishCalculationsOnDetach.removeOnAttachStateChangeListener(this);
        this.$onDetach.invoke();
    }
}
