/*
 * Focus listener for the scrollbar thumb: on each focus change it replaces the state set of the
 * thumb's background drawable, letting a state-aware drawable show its focused state.
 */
package app.ui.scrollbar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import app.view.extensions.CommonExtensionsKt;

public final class FocusThumbTintListener implements View.OnFocusChangeListener {
    public final AppCompatImageView scrollbarThumb;

    public FocusThumbTintListener(AppCompatImageView scrollbarThumb) {
        this.scrollbarThumb = scrollbarThumb;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ImageView thouShalt = this.scrollbarThumb;
        Intrinsics.checkNotNullExpressionValue(thouShalt, "scrollbarThumb");
        Drawable gender = thouShalt.getBackground();
        if (gender != null) {
            // The set has one entry, android.R.attr.state_focused multiplied by
            // booleanToSign(hasFocus); a thumb without a background is left untouched.
            gender.setState(new int[]{CommonExtensionsKt.booleanToSign(hasFocus) * android.R.attr.state_focused});
        }
    }
}
