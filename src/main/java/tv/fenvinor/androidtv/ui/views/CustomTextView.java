/*
 * A TextView that applies a font from attributes, falling back to the FUTURA family, and sets
 * compound drawables from attribute resource IDs through AppCompatDrawableManager. When enabled,
 * it draws a line over its text after the normal draw. It can also put an icon span sized from the
 * text size in front of the text.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.core.widget.TextViewCompat;
import androidx.appcompat.widget.AppCompatDrawableManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.Styleables;
import tv.fenvinor.androidtv.ui.spans.IconSpan;
import tv.fenvinor.androidtv.ui.util.CarouselUtils;
import tv.fenvinor.androidtv.util.FontFamily;
import tv.fenvinor.androidtv.util.FontUtils;

public class CustomTextView extends TextView {

    /**
     * Kept here because getMaxLines is overridden to return it; stays 0 until setMaxLines is
     * called.
     */
    private int maxLines;

    /**
     * Created only when attrs is non-null, the same case in which strikeThrough can become true.
     */
    private Paint linePaint;

    private Rect textBounds = new Rect();

    private boolean strikeThrough;
    private int lineColor;
    private int lineWidth;

    /**
     * Multiplier from a dimen resource that turns text size into icon size.
     */
    private final float iconTextRatio;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read with defStyleAttr, so index 0 can also come from the default style.
        TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, Styleables.CustomTextView, defStyleAttr, 0);
        String fontFamily = styledAttrs.getString(0);

        // Set the TextView's font family to the value given, if that didn't exist fallback to default font
        FontUtils.applyFont(this, fontFamily == null ? FontFamily.FUTURA.getFamilyName() : fontFamily);

        styledAttrs.recycle();

        if (attrs != null) {
            Context wrapper = getContext();
            // A second lookup without the default style reads indices 1 to 7.
            TypedArray a = wrapper.obtainStyledAttributes(attrs, Styleables.CustomTextView);
            final AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();

            int drawableStart, drawableEnd, drawableTop, drawableBottom;

            // The layout direction is not yet resolved at construction time, so the start and end
            // drawables are set as relative drawables and placed once the direction resolves.
            drawableStart = a.getResourceId(1, 0);
            drawableTop = a.getResourceId(2, 0);
            drawableEnd = a.getResourceId(3, 0);
            drawableBottom = a.getResourceId(4, 0);

            // Slots whose attribute is 0 keep the existing drawable; the array order is start,
            // top, end, bottom.
            final Drawable[] existingDrawables = TextViewCompat.getCompoundDrawablesRelative(this);
            final Drawable drawableStartDrawable = (drawableStart != 0)
                    ? drawableManager.getDrawable(wrapper, drawableStart) : existingDrawables[0];
            final Drawable drawableEndDrawable = (drawableEnd != 0)
                    ? drawableManager.getDrawable(wrapper, drawableEnd) : existingDrawables[2];

            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this,
                    drawableStartDrawable,
                    drawableTop != 0 ? drawableManager.getDrawable(wrapper, drawableTop) : existingDrawables[1],
                    drawableEndDrawable,
                    drawableBottom != 0 ? drawableManager.getDrawable(wrapper, drawableBottom) : existingDrawables[3]);

            // Defaults are no line, black and 1 px.
            this.strikeThrough = a.getBoolean(5, false);
            this.lineColor = a.getColor(6, getResources().getColor(R.color.black));
            this.lineWidth = a.getDimensionPixelOffset(7, 1);

            a.recycle();

            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setStrokeWidth(lineWidth);
            linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        TypedValue tv = new TypedValue();
        // resolveRefs true follows references so the stored float is read directly.
        getContext().getResources().getValue(R.dimen.spannable_icon_text_ratio, tv, true);
        this.iconTextRatio = tv.getFloat();
    }

    @Override
    public void setMaxLines( int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    public void setTextAppearanceEx(Context context, int resId) {
        // The context-taking overload is used below API level M, where setTextAppearance(int) is
        // not available.
        if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            super.setTextAppearance(context, resId);
        } else {
            super.setTextAppearance(resId);
        }

        // The font is applied again, because the text appearance can replace the typeface.
        TypedArray styledAttrs = context.obtainStyledAttributes(
                resId, Styleables.CustomTextView);
        String fontFamily = styledAttrs.getString(0);

        // Set the TextView's font family to the value given, if that didn't exist fallback to default font
        FontUtils.applyFont(this, fontFamily == null ? FontFamily.FUTURA.getFamilyName() : fontFamily);

        styledAttrs.recycle();
    }

    /**
     * Sets Text with icon (drawable) prefixed.
     *
     * @param icon Icon to be placed before Text
     * @param text Text to be shown
     */
    public void setDrawableFirstChar(Drawable icon, CharSequence text) {
        if (null == icon) {
            setText(text);
        } else {
            // resize icon to match text size
            int textSize = (int) (getTextSize() * this.iconTextRatio);
            icon.setBounds(0, 0, textSize, textSize);
            // With an icon and empty text, the current text is left unchanged.
            if(text.length() > 0) {
                // The span covers the first four characters, which the icon replaces, and the
                // space keeps a gap before the text.
                SpannableString content = new SpannableString(".... " + text.toString());
                IconSpan is = new IconSpan(icon);
                content.setSpan(is, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(content);
            }
        }
    }

    /**
     * Sets text with icon (by Resource ID) prefixed.
     *
     * @param resourceId Resource ID
     * @param text Text to be shown
     */
    public void setDrawableFirstChar(int resourceId, CharSequence text) {
        // A null drawable falls through to plain setText.
        setDrawableFirstChar(CarouselUtils.getDrawable(getContext(), resourceId), text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (this.strikeThrough) {
            // Measures the whole text with the view's paint, then draws a line from its left edge
            // at the baseline, rising by the text height across the text width.
            this.getPaint().getTextBounds(
                    getText().toString(), 0, getText().length(), textBounds);
            canvas.drawLine(
                    textBounds.left, getBaseline(),
                    textBounds.left + textBounds.width(),
                    getBaseline() - textBounds.height(), linePaint);
        }
    }
}
