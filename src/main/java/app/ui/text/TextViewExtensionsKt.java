/*
 * Static helpers for TextView. One group sets relative compound drawables by resource id, with a
 * bit mask that resets chosen sides to 0. The other sets text while showing or hiding the view and
 * its dependent views according to whether the text is null.
 */
package app.ui.text;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewExtensionsKt {
    /**
     * Drawables go to start, top, end and bottom and keep their intrinsic sizes, and a resource id
     * of 0 leaves that side without a drawable.
     */
    public static final void setCompoundDrawables(TextView textView, int i, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(textView, "$this$setCompoundDrawablesRes");
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(i, i2, i3, i4);
    }

    /**
     * Each bit of i5 resets one side to 0: 1 start, 2 top, 4 end, 8 bottom. For example, i5 = 5
     * turns (a, b, c, d) into (0, b, 0, d).
     */
    public static void setCompoundDrawables$default(TextView textView, int i, int i2, int i3, int i4, int i5) {
        if ((i5 & 1) != 0) {
            i = 0;
        }
        if ((i5 & 2) != 0) {
            i2 = 0;
        }
        if ((i5 & 4) != 0) {
            i3 = 0;
        }
        if ((i5 & 8) != 0) {
            i4 = 0;
        }
        setCompoundDrawables(textView, i, i2, i3, i4);
    }

    /**
     * The same as setCompoundDrawables, under the name TextViewExtensions.kt declares for this
     * class (whose compiled class this file's replaces); i5 clears sides as in
     * setCompoundDrawables$default.
     */
    public static final void setCompoundDrawablesDefaults(TextView textView, int i, int i2, int i3, int i4) {
        setCompoundDrawables(textView, i, i2, i3, i4);
    }

    /**
     * obj is ignored and the call goes on to setCompoundDrawables$default.
     */
    public static void setCompoundDrawablesDefaults$default(TextView textView, int i, int i2, int i3, int i4, int i5, Object obj) {
        setCompoundDrawables$default(textView, i, i2, i3, i4, i5);
    }

    public static final void setTextOrGone(TextView textView, CharSequence charSequence, View... viewArr) {
        Intrinsics.checkNotNullParameter(textView, "$this$setTextOrGone");
        Intrinsics.checkNotNullParameter(viewArr, "dependsViews");
        textView.setText(charSequence);
        // Only null hides the view, so an empty string still makes it VISIBLE.
        textView.setVisibility((charSequence != null) ^ true ? View.GONE : View.VISIBLE);
        for (View view : viewArr) {
            boolean visible = false;
            // Each dependent view copies the result: VISIBLE when the TextView's visibility is 0
            // (View.VISIBLE), GONE otherwise.
            if (textView.getVisibility() == 0) {
                visible = true;
            }
            view.setVisibility(visible ^ true ? View.GONE : View.VISIBLE);
        }
    }

    public static final void setTextOrInvisible(TextView textView, CharSequence charSequence, View... viewArr) {
        Intrinsics.checkNotNullParameter(textView, "$this$setTextOrInvisible");
        Intrinsics.checkNotNullParameter(viewArr, "dependsViews");
        textView.setText(charSequence);
        textView.setVisibility(charSequence == null ? View.INVISIBLE : View.VISIBLE);
        for (View view : viewArr) {
            boolean invisible = false;
            // Dependent views become INVISIBLE when the TextView's visibility is 4
            // (View.INVISIBLE) and VISIBLE otherwise, so none of them ends up GONE.
            if (textView.getVisibility() == 4) {
                invisible = true;
            }
            view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
