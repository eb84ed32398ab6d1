/*
 * A CheckedTextView that applies a typeface through FontUtils at construction. The attribute
 * constructors read a family name at index 0 of the CustomFontView styleable, falling back to
 * Futura. The context-only constructor passes a null FontFamily instead.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.TextView;

import tv.fenvinor.androidtv.Styleables;
import tv.fenvinor.androidtv.util.FontFamily;
import tv.fenvinor.androidtv.util.FontUtils;

public class CustomCheckedTextView extends CheckedTextView {

    public CustomCheckedTextView(Context paramContext) {
        super(paramContext);
        FontUtils.applyFont((TextView) this, (FontFamily) null);
    }

    public CustomCheckedTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        applyFont(paramContext, paramAttributeSet, 0);
    }

    public CustomCheckedTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        applyFont(paramContext, paramAttributeSet, paramInt);
    }

    private void applyFont(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        // paramInt is the default style attribute, 0 for the two-argument constructor; the array
        // is recycled after the name is read.
        TypedArray localTypedArray = paramContext.obtainStyledAttributes(paramAttributeSet, Styleables.CustomFontView, paramInt, 0);
        String str = localTypedArray.getString(0);
        if (str == null)
            str = FontFamily.FUTURA.getFamilyName();
        FontUtils.applyFont(this, str);
        localTypedArray.recycle();
    }

}
