/*
 * Starts the drawable's animation when inflation finishes, so an AnimationDrawable given as the
 * image in layout XML plays on its own; other drawables, and ones set after inflation, are left
 * untouched.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class AnimationImageView extends AppCompatImageView {

    public AnimationImageView(Context context) {
        super(context);
    }

    public AnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImageView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Null when the layout set no image, which fails the instanceof check.
        Drawable drawable = this.getDrawable();

        if (drawable instanceof AnimationDrawable) {
            if (!((AnimationDrawable) drawable).isRunning()) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

}
