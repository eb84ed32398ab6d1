/*
 * On-screen keyboard that turns a parsed KeyboardLayout into rows of focusable key cells and shows
 * itself in a focusable popup window. The layout comes from a styled attribute or from
 * setKeyboardXmlRes, and buildKeys rebuilds every cell whenever a key switches to another layout.
 * A click on a cell edits the window's focused EditText, or the field set with setInputField,
 * unless the registered CellKeyListener handles the key code first. Digit keys on a remote select
 * and click the matching cell. showAt and the digit path both read keyboardLayout, so a layout
 * must be set before either runs.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

import tv.fenvinor.androidtv.Styleables;

/**
 * On-screen keyboard view built from an XML keyboard layout and shown in a popup window.
 */
public class CustomKeyboardView extends LinearLayout implements View.OnClickListener {

    private KeyboardLayout keyboardLayout;
    private CellKeyListener keyClickListener;
    private EditText inputField;
    private PopupWindow popupWindow;
    private Window window;

    public CustomKeyboardView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Index 0 is the first entry of Styleables.CUSTOM_KEYBOARD, and a missing or zero resource id
     * leaves the keyboard empty. Vertical orientation stacks one horizontal layout per keyboard
     * row.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    Styleables.CUSTOM_KEYBOARD,
                    0, 0);
            int layoutId = a.getResourceId(0, 0);
            if (layoutId > 0) {
                setKeyboardXmlRes(layoutId);
            }
            a.recycle();
        }
        setOrientation(VERTICAL);
    }

    public void setOnKeyClickListener(CellKeyListener listener) {
        keyClickListener = listener;
    }

    /**
     * Calling this while the popup is showing does nothing. Before the first layout pass the width
     * and height are zero, so the view measures itself unconstrained and the popup gets its
     * natural size. The popup sits at the parent's bottom-left corner, shifted by the layout's
     * offsets.
     */
    public final void showAt(View parent) {
        if (!isShowing()) {
            int w = getWidth();
            int h = getHeight();
            if (w == 0 || h == 0) {
                measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                w = getMeasuredWidth();
                h = getMeasuredHeight();
            }
            popupWindow = new PopupWindow(this, w, h);
            popupWindow.setFocusable(true);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, keyboardLayout.offsetX, keyboardLayout.offsetY);
        }
    }

    /**
     * The popup object is kept after dismissal; isShowing then returns false, and showAt creates a
     * new popup.
     */
    public final void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    public final boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setKeyboardXmlRes(int layoutId) {
        // The focus code -1 means no cell gets focus unless some key's code is -1.
        buildKeys(layoutId, -1);
    }

    private void buildKeys(int layoutId, int focusKey) {
        if (layoutId > 0) {
            keyboardLayout = new KeyboardLayout(getContext(), layoutId);
            KeyboardLayout parsedLayout = keyboardLayout;
            if (parsedLayout != null) {
                // Old rows are removed so that switching layouts replaces the keys instead of
                // appending to them.
                removeAllViews();
                Context context = getContext();
                View viewWithFocus = null;

                final int rowCount = parsedLayout.rows.size();
                int rowIndex = 0;
                for (ArrayList<KeyboardKey> keys : parsedLayout.rows) {
                    final LinearLayout keysLayout = new LinearLayout(context);
                    keysLayout.setOrientation(HORIZONTAL);
                    final int columnCount = keys.size();
                    int columnIndex = 0;
                    for (KeyboardKey key : keys) {

                        final View cellView;
                        // Keys with an icon resource become ImageViews, and all other keys show
                        // their label in a CustomTextView.
                        if (key.iconRes > 0) {
                            ImageView imageView = new ImageView(context);
                            cellView = imageView;
                            imageView.setImageResource(key.iconRes);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                        } else {
                            CustomTextView text = new CustomTextView(context);
                            cellView = text;
                            text.setText(key.label);
                            if (key.textAppearance > 0) {
                                text.setTextAppearanceEx(context, key.textAppearance);
                            }
                            text.setGravity(Gravity.CENTER);
                        }

                        // Set cell background
                        if (key.backgroundRes > 0) {
                            cellView.setBackgroundResource(key.backgroundRes);
                        }
                        // Additional layout updates
                        cellView.setTag(key);
                        // The key object itself is the tag, which onClick and the digit lookup in
                        // dispatchKeyEvent use to map a cell back to its key.
                        cellView.setFocusable(true);
                        cellView.setOnClickListener(this);

                        // Layout margins update
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.width = key.width;
                        lp.height = key.height;
                        // Gaps go only between cells. In a row of three keys, the first two get a
                        // right margin, and every row except the last gets a bottom margin.
                        if (columnIndex != columnCount - 1) {
                            lp.rightMargin = key.horizontalGap;
                        }
                        if (rowIndex != rowCount - 1) {
                            lp.bottomMargin = key.verticalGap;
                        }
                        keysLayout.addView(cellView, lp);

                        // Remembers the cell whose code matches the key that triggered this build,
                        // so that after a layout switch focus lands on the key with the same code.
                        if (key.code == focusKey) {
                            viewWithFocus = cellView;
                        }
                        columnIndex++;
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    addView(keysLayout, lp);
                    rowIndex++;
                }
                if (parsedLayout.backgroundRes > 0) {
                    setBackgroundResource(parsedLayout.backgroundRes);
                }
                // Focus is requested only after all rows are added, when the cell is attached to
                // this view.
                if (viewWithFocus != null) {
                    viewWithFocus.requestFocus();
                }
            }
        }
    }

    public final void setInputField(EditText editText) {
        inputField = editText;
    }

    public final void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Example: KEYCODE_7 gives "7", and the first key in row order whose value is "7" is
        // focused and clicked. A digit press is consumed even when no key matches; its release and
        // all other keys take the default path.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
            String digit = String.valueOf(event.getKeyCode() - KeyEvent.KEYCODE_0);
            KeyboardKey keyRequested = null;
            for (ArrayList<KeyboardKey> keys : keyboardLayout.rows) {
                for (KeyboardKey key : keys) {
                    if(TextUtils.equals(digit, key.value)) {
                        keyRequested = key;
                        break;
                    }
                }
                if (keyRequested != null) {
                    break;
                }
            }
            View keyView = null;
            if (keyRequested != null) {
                // Tags are matched with equals, so this finds the cell built for that key in the
                // current layout.
                keyView = findViewWithTag(keyRequested);
            }
            if (keyView != null) {
                keyView.requestFocus();
                keyView.performClick();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        EditText focusedView;
        // The focused EditText in the given window takes precedence over the field set by
        // setInputField. If neither exists, a click does nothing, including the close key.
        if (window != null && window.getCurrentFocus() instanceof EditText) {
            focusedView = (EditText) window.getCurrentFocus();
        } else {
            focusedView = inputField;
        }
        if (focusedView != null) {
            KeyboardKey key = (KeyboardKey) v.getTag();
            // A listener that returns true takes over the key completely, so the edits and any
            // layout switch below are skipped.
            if (keyClickListener == null || !keyClickListener.onKeyClick(focusedView, key.code)) {
                switch (key.code) {
                    // Backspace key
                    case 100:
                        Editable editable = focusedView.getText();
                        int start = focusedView.getSelectionStart();
                        // With a selection, the selected text is deleted. Otherwise one character
                        // before the cursor is removed: "abc" with the cursor at 3 becomes "ab",
                        // and a cursor at 0 leaves the text unchanged.
                        if (focusedView.getSelectionEnd() > start) {
                            editable.delete(focusedView.getSelectionStart(), focusedView.getSelectionEnd());
                        } else {
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }
                        break;
                    // Close key
                    case 101:
                        dismiss();
                        break;
                    default:
                        if (!TextUtils.isEmpty(key.value)) {
                            Editable editableText = focusedView.getText();
                            int selectionStart = focusedView.getSelectionStart();
                            int selectionEnd = focusedView.getSelectionEnd();

                            // Typed text replaces the selection or is inserted at the cursor. Keys
                            // with no value edit nothing but can still switch layouts.
                            if (selectionEnd > selectionStart) {
                                editableText.replace(selectionStart, selectionEnd, key.value);
                            } else {
                                editableText.insert(selectionStart, key.value);
                            }
                        }
                        if (key.nextLayoutRes > 0) {
                            // Passing the pressed key's code makes the new layout focus its key
                            // that has the same code.
                            buildKeys(key.nextLayoutRes, key.code);
                        }
                        break;
                }
            }
        }
    }
}
