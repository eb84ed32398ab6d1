/*
 * RadioButton whose three constructors each pass the view to FontUtils.applyFont with a null
 * FontFamily right after the framework constructor, so the font step runs however the view is
 * created, from code or from XML.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import tv.fenvinor.androidtv.util.FontFamily;
import tv.fenvinor.androidtv.util.FontUtils;

/**
 * Default {@link android.widget.RadioButton} with custom styled text font.
 */
public class CustomRadioButton extends RadioButton {
    public CustomRadioButton(Context context, AttributeSet attributeSet, int styleAttr) {
        super(context, attributeSet, styleAttr);

        FontUtils.applyFont(this, (FontFamily) null);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        FontUtils.applyFont(this, (FontFamily) null);
    }

    public CustomRadioButton(Context context) {
        super(context);

        FontUtils.applyFont(this, (FontFamily) null);
    }
}
