/*
 * A ScrollView that, on each D-pad up or down press, smoothly scrolls by half its own height. The
 * event is then still handed to ScrollView, so its default key handling runs as well.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();

        if (action == KeyEvent.ACTION_DOWN) {
            // The hit rect is the view's bounds in its parent, so its height is the view's height.
            // For example, an 800 px tall view moves 400 px per press.
            Rect r = new Rect();
            this.getHitRect(r);

            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    this.smoothScrollBy(0, -r.height() / 2);
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    this.smoothScrollBy(0, r.height() / 2);
                    break;

                default:
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
