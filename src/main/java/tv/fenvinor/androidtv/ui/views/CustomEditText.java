/*
 * EditText whose typeface comes from the custom font styleable attribute, falling back to the
 * Futura family name when that attribute is absent. It also tells a BackPressedListener when the
 * back key is released, before the input method sees the key. The constructors that take
 * attributes and setTextAppearanceEx read the font the same way and pass the name to FontUtils.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import tv.fenvinor.androidtv.Styleables;
import tv.fenvinor.androidtv.util.FontFamily;
import tv.fenvinor.androidtv.util.FontUtils;

/**
 * Custom extended {@link EditText} with own custom font family {@link FontFamily}.
 *
 */
public class CustomEditText extends EditText {

    private BackPressedListener backPressedListener;

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFontAttributes(context, attrs, defStyleAttr);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFontAttributes(context, attrs, 0);
    }

    public CustomEditText(Context context) {
        super(context);
        // There are no attributes to read here, so a null family is passed instead of the Futura
        // fallback that the other constructors use.
        FontUtils.applyFont(this, (FontFamily) null);
    }

    public void setBackPressedListener(BackPressedListener listener) {
        backPressedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // A released back key is reported to the registered listener; every pre-IME key then goes
        // to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backPressedListener != null) {
            backPressedListener.onBackPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private void applyFontAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Resolves the attribute from the XML attributes or the default style attribute. Index 0
        // below is the first entry of Styleables.CUSTOM_FONT.
        final TypedArray a = context.obtainStyledAttributes(
                attrs, Styleables.CUSTOM_FONT, defStyleAttr, 0);
        String fontFamily = a.getString(0);
        if (fontFamily == null) {
            fontFamily = FontFamily.FUTURA.getFamilyName();
        }
        FontUtils.applyFont(this, fontFamily);
        // Recycling returns the TypedArray to the framework's pool, so it must not be used after
        // this call.
        a.recycle();
    }

    public void setTextAppearanceEx(Context context, int resid) {
        // Below API 23 only the (Context, int) overload exists; from API 23 on, the
        // single-argument form is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            super.setTextAppearance(context, resid);
        } else {
            super.setTextAppearance(resid);
        }
        // After the appearance is applied, the same style resource is read for the custom font, so
        // its family, or Futura when it has none, is applied last.
        TypedArray a = context.obtainStyledAttributes(resid, Styleables.CUSTOM_FONT);
        String fontFamily = a.getString(0);
        if (fontFamily == null) {
            fontFamily = FontFamily.FUTURA.getFamilyName();
        }
        FontUtils.applyFont(this, fontFamily);
        a.recycle();
    }
}
