/*
 * RatingBar that rebuilds its progress drawable so the stars can be recolored and sized from
 * attributes. The constructor reads the colors, fill mode, star size and tint flag, and when
 * tinting it passes the progress drawable through convertDrawable. That method rebuilds the
 * layers, rasterizes non-bitmap stars into starSize squares and turns each bitmap into a
 * horizontally repeating shape, clipped for the progress layers. The first bitmap it meets is kept
 * in starBitmap, which onMeasure uses to size the bar at one star width per star. Touch moves also
 * report the rating to the listener.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import androidx.core.graphics.drawable.WrappedDrawable;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RatingBar;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.Styleables;

/**
 * Extended {@link android.widget.RatingBar} that supports shape and color changing.
 */
public class CustomRatingBar extends RatingBar {

    /**
     * Default constructor.
     *
     * @param context a {@link android.content.Context} for use for styled theme
     */
    public CustomRatingBar(Context context) {
        this(context, null);
    }

    /**
     * Constructor with attributes.
     *
     * @param context a {@link android.content.Context} for use for styled theme
     * @param attrs set of attributes for theming, see {@link tv.fenvinor.androidtv.Styleables#CustomRatingBarStyle}
     */
    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    /**
     * Constructor with attributes and styling.
     *
     * @param context a {@link android.content.Context} for use for styled theme
     * @param attrs set of attributes for theming, see {@link tv.fenvinor.androidtv.Styleables#CustomRatingBarStyle}
     * @param defStyleAttr A set of default styles to apply
     */
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attrs every option keeps its field default, so tintStars is false and the
        // drawable is left unchanged; starBitmap then stays null, and onMeasure keeps the
        // framework size.
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, Styleables.CustomRatingBarStyle);
            // Index defaults: both colors 0, fill flag off, star size 0, tinting on.
            primaryColor = arr.getColor(0, 0);
            secondaryColor = arr.getColor(1, 0);
            usePrimaryFill = arr.getBoolean(2, false);
            starSize = arr.getDimensionPixelSize(3, 0);
            tintStars = arr.getBoolean(4, true);
            arr.recycle();
        }

        if (tintStars) {
            LayerDrawable stars = (LayerDrawable) convertDrawable(getProgressDrawable(), false);
            // The empty and secondary layers take the secondary color, or the primary one when
            // usePrimaryFill is set; the filled layer always takes the primary color, drawn with
            // SRC_ATOP over the star pixels.
            stars.findDrawableByLayerId(android.R.id.background).setColorFilter(usePrimaryFill ? primaryColor : secondaryColor, PorterDuff.Mode.SRC_ATOP);
            stars.findDrawableByLayerId(android.R.id.secondaryProgress).setColorFilter(usePrimaryFill ? primaryColor : secondaryColor, PorterDuff.Mode.SRC_ATOP);
            stars.findDrawableByLayerId(android.R.id.progress).setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
            setProgressDrawable(stars);
        }
    }

    private int primaryColor;
    private int secondaryColor;
    private boolean usePrimaryFill;
    private boolean tintStars;
    private int starSize;
    private Bitmap starBitmap;

    /**
     * Rebuilds a drawable recursively: wrappers are refilled, layer lists are rebuilt layer by
     * layer, other drawables become bitmaps, and bitmaps become tiled shapes; clip marks the
     * progress layers that must show only part of their width.
     */
    private Drawable convertDrawable(Drawable drawable, boolean clip) {
        while (!(drawable instanceof WrappedDrawable)) {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable stars = (LayerDrawable) drawable;
                int N = stars.getNumberOfLayers();
                Drawable[] outDrawables = new Drawable[N];

                for (int i = 0; i < N; i++) {
                    int id = stars.getId(i);
                    // Only the progress and secondary-progress layers are clipped, so the
                    // background layer always shows every star.
                    outDrawables[i] = convertDrawable(stars.getDrawable(i), (id == android.R.id.progress || id == android.R.id.secondaryProgress));
                }

                LayerDrawable newStars = new LayerDrawable(outDrawables);

                for (int i = 0; i < N; i++) {
                    // Layer ids are copied so that findDrawableByLayerId still finds each layer in
                    // the new list.
                    newStars.setId(i, stars.getId(i));
                }
                drawable = newStars;
                return drawable;
            }

            if (!(drawable instanceof BitmapDrawable)) {
                // A non-bitmap drawable is drawn into a starSize square and the loop runs again on
                // the result; starSize must be positive here, because createBitmap rejects a zero
                // size.
                Bitmap oldBitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(oldBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                drawable = new BitmapDrawable(getResources(), oldBitmap);
                continue;
            }

            final BitmapDrawable bd = (BitmapDrawable) drawable;
            final Bitmap b = bd.getBitmap();
            if (starBitmap == null) {
                starBitmap = b;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            // REPEAT along x draws one star per bitmap width across the bar; CLAMP along y extends
            // the edge pixels instead of tiling vertically.
            BitmapShader bitmapShader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            final Paint paint = shapeDrawable.getPaint();
            paint.setShader(bitmapShader);
            paint.setColorFilter(bd.getPaint().getColorFilter());
            if (clip) {
                // A left-gravity horizontal clip shows only the share of the width set by its
                // level, which is how a partial rating is drawn.
                drawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            } else {
                drawable = shapeDrawable;
            }
            return drawable;
        }

        // A wrapper is kept; only its inner drawable is converted and set back.
        Drawable wrapped = ((WrappedDrawable) drawable).getWrappedDrawable();
        if (wrapped != null) {
            wrapped = convertDrawable(wrapped, clip);
            ((WrappedDrawable) drawable).setWrappedDrawable(wrapped);
        }

        return drawable;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        RatingBar ratingBar = this;
        final Bitmap sample = starBitmap;
        if (sample != null) {
            final int sampleWidth = sample.getWidth();
            // Example: a star 24 pixels wide and 5 stars ask for 120 pixels, resolved against the
            // width spec, while the height from super is kept.
            int width = sampleWidth * ratingBar.getNumStars();
            width = ViewCompat.resolveSizeAndState(width, widthMeasureSpec, 0);
            setMeasuredDimension(width, ratingBar.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Each move reports the rating before super handles the event, so the value passed
                // is the one from before this move, with fromUser false.
                final OnRatingBarChangeListener callback = getOnRatingBarChangeListener();

                if (callback != null) {
                    callback.onRatingChanged(this, getRating(), false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
