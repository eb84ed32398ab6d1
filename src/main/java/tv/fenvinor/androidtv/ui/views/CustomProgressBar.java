/*
 * ProgressBar whose constructors each tint the indeterminate drawable with a color read from the
 * current theme's ProgressBarTheme attributes.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import tv.fenvinor.androidtv.Styleables;

public class CustomProgressBar extends ProgressBar {
	public CustomProgressBar(Context context) {
		super(context);
		applyThemeColor(context);
	}

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyThemeColor(context);
	}

	public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyThemeColor(context);
	}
	
	/**
	 * Apply custom color from theme
	 */
	private void applyThemeColor(Context context) {
		TypedArray a = context.getTheme().obtainStyledAttributes(Styleables.ProgressBarTheme);
		// Reads the attribute at index 1 and falls back to opaque white when the theme sets none;
		// SRC_IN keeps the drawable's shape and replaces its color.
		int imageColor = a.getColor(1, 0xffffffff);
        getIndeterminateDrawable().setColorFilter(imageColor, PorterDuff.Mode.SRC_IN);
        // The TypedArray is recycled only after the color has been read.
        a.recycle();
	}
}
