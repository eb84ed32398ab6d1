/*
 * A row of one-character EditText cells, optionally led by a hint label, built from styled
 * attributes. Each cell's TextWatcher moves focus right after input and left after deletion, then
 * tells the change listener whether every cell has text. A custom keyboard set through
 * setKeyboardView routes keys to keyListener, which on code 100 over an empty cell moves focus
 * left. Focus changes post refreshTask, which refreshes every child's drawable state. getValue
 * joins cell texts in child order.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.fenvinor.androidtv.Styleables;

public class CellEdits extends LinearLayout {

    /**
     * Number of cells built once in the constructor; it stays 0 when no attributes are given.
     */
    protected int cellCount;
    protected String hint;
    protected int hintTextAppearance;
    protected int hintPadding;
    protected int cellMargin;
    protected int firstCellLeftMargin;
    private int cellWidth;
    private int cellHeight;
    private int cellBackground;
    private int cellTextAppearance;
    private int inputType;
    NumberChangeListener textChangedListener;
    NumberClickListener inputClickListener;
    public CellKeyListener keyListener = new CellKeyListener() {
        @Override
        public final boolean onKey(final EditText editText, int retCode) {
            // Returns false in every case, so the key is never reported as handled.
            if (retCode == 100 && editText.getText().length() == 0) {
                View view = FocusFinder.getInstance().findNextFocus(CellEdits.this, editText, View.FOCUS_LEFT);
                if (view != null)
                    view.requestFocus(View.FOCUS_LEFT);
            }
            return false;
        }
    };
    /**
     * One shared array holding LengthFilter(1), so every cell keeps at most one character.
     */
    private InputFilter[] inputFilters = new InputFilter[] { new InputFilter.LengthFilter(1) };
    private OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public final boolean onTouch(View view, MotionEvent motionevent) {
            // Consumes ACTION_DOWN (code 0) only on the focused cell, so its own touch handling
            // and click never run; taps on other cells pass through and can move focus.
            return motionevent.getAction() == 0 && view.isFocused();
        }

    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) { }

        @Override
        public final void onTextChanged(CharSequence charsequence, int i, int j, int k) { }

        @Override
        public final void afterTextChanged(Editable editable) {
            View view = CellEdits.this.findFocus();
            // Example: typing "5" into a cell gives length 1 and FOCUS_RIGHT to the next cell,
            // while clearing it gives FOCUS_LEFT. At either end FocusFinder finds nothing inside
            // this layout, and focus stays.
            int i = editable.toString().length() > 0 ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
            view = FocusFinder.getInstance().findNextFocus(CellEdits.this, view, i);
            if (view != null)
                view.requestFocus(i);

            if (CellEdits.this.textChangedListener != null)
                CellEdits.this.textChangedListener.onNumberInputChanged(CellEdits.this.isComplete());
        }
    };
    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View view, boolean hasFocus) {
            // Posted so the refresh runs after the focus change has finished, covering both the
            // cell that lost focus and the one that gained it.
            view.post(CellEdits.this.refreshTask);
        }
    };
    private OnClickListener cellClickListener = new OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (CellEdits.this.inputClickListener != null)
                CellEdits.this.inputClickListener.onNumberInputClick(view);
        }
    };
    Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            int i = 0;
            while (true) {
                if (i >= CellEdits.this.getChildCount())
                    return;
                CellEdits.this.getChildAt(i).refreshDrawableState();
                i += 1;
            }
        }
    };

    public CellEdits(Context context) {
        this(context, null);
    }

    public CellEdits(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attributes, as from the one-argument constructor, every field keeps its
        // default, so no hint and no cells are created.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CellEdits);
            cellWidth = a.getDimensionPixelSize(1, 0);
            cellHeight = a.getDimensionPixelSize(2, 0);
            cellBackground = a.getResourceId(3, 0);
            cellTextAppearance = a.getResourceId(4, 0);
            cellCount = a.getInteger(0, 0);
            hint = a.getString(6);
            hintTextAppearance = a.getResourceId(7, 0);
            hintPadding = a.getDimensionPixelOffset(8, 0);
            inputType = a.getInt(5, 0);
            firstCellLeftMargin = a.getDimensionPixelOffset(10, 0);
            cellMargin = a.getDimensionPixelOffset(9, 0);
            a.recycle();
        }
        initViews(context);
    }

    public void setKeyboardView(Window paramWindow, CustomKeyboardView paramCustomKeyboardView){
        if (paramCustomKeyboardView != null) {
            paramCustomKeyboardView.setWindow(paramWindow);
            paramCustomKeyboardView.setOnKeyClickListener(this.keyListener);
        }
    }

    protected void initViews(Context paramContext) {
        // The hint view is added before the cells, so it becomes child 0 and sits left of them.
        if (!TextUtils.isEmpty(this.hint)) {
            CustomTextView localCustomTextView = new CustomTextView(paramContext);
            if (this.hintTextAppearance > 0)
                localCustomTextView.setTextAppearanceEx(paramContext, this.hintTextAppearance);
            localCustomTextView.setPadding(0, 0, this.hintPadding, 0);
            localCustomTextView.setText(this.hint);
            addView(localCustomTextView);
        }
        // firstCellFirst is false here, so the first cell gets cellMargin rather than
        // firstCellLeftMargin.
        addCells(this.cellCount, false);
    }

    protected final void addCells(int count, boolean firstCellFirst) {
        for (int i = 0; i < count; i++) {
            Context ctx = getContext();
            CellEditText localCellEditText = new CellEditText(ctx);
            if (this.cellTextAppearance > 0)
                localCellEditText.setTextAppearanceEx(ctx, this.cellTextAppearance);
            if (this.cellBackground > 0)
                localCellEditText.setBackgroundResource(this.cellBackground);
            // 17 is Gravity.CENTER.
            localCellEditText.setGravity(17);
            localCellEditText.setPadding(0,0,0,0);
            localCellEditText.setCursorVisible(false);
            localCellEditText.addTextChangedListener(this.textWatcher);
            localCellEditText.setMovementMethod(null);
            localCellEditText.setInputType(this.inputType);
            localCellEditText.setFilters(inputFilters);
            localCellEditText.setSelectAllOnFocus(true);
            localCellEditText.setTextIsSelectable(false);
            localCellEditText.setLongClickable(false);
            localCellEditText.setOnTouchListener(this.touchListener);
            localCellEditText.setOnFocusChangeListener(this.focusListener);
            localCellEditText.setOnClickListener(this.cellClickListener);
            LinearLayout.LayoutParams localLayoutParams = generateDefaultLayoutParams();
            // -2 is WRAP_CONTENT, used when no cell size was given.
            localLayoutParams.width = (this.cellWidth > 0 ? this.cellWidth : -2);
            localLayoutParams.height = (this.cellHeight > 0 ? this.cellHeight : -2);
            // Example: with firstCellFirst true, cell 0 gets firstCellLeftMargin on the left and
            // every later cell gets cellMargin; right margins are always cellMargin.
            localLayoutParams.leftMargin = ((i == 0) && (firstCellFirst) ? this.firstCellLeftMargin : this.cellMargin);
            localLayoutParams.rightMargin = this.cellMargin;
            addView(localCellEditText, localLayoutParams);
        }
    }

    public void setOnNumberEditTextChangedListener(NumberChangeListener paramNumberChangeListener) {
        this.textChangedListener = paramNumberChangeListener;
    }

    public void setOnNumberEditTextClickListener(NumberClickListener paramNumberClickListener) {
        this.inputClickListener = paramNumberClickListener;
    }

    public String getValue() {
        StringBuilder localStringBuilder = new StringBuilder();
        int i = 0;
        while (true) {
            if (i >= getChildCount())
                return localStringBuilder.toString();
            // The hint label is not a CellEditText, so only cell texts are appended.
            if (getChildAt(i) instanceof CellEditText)
                localStringBuilder.append(((TextView)getChildAt(i)).getText());
            i += 1;
        }
    }

    /**
     * Checks every child, the hint label included, which is only added with non-empty text; with
     * no children the result is true.
     */
    public final boolean isComplete() {
        int i = 0;
        while (true) {
            if (i >= getChildCount())
                return true;
            if (TextUtils.isEmpty(((TextView)getChildAt(i)).getText()))
                return false;
            i += 1;
        }
    }

    public void setErrorState(boolean bError) {
        int i = 0;
        while (true) {
            if (i >= getChildCount())
                return;
            View localView = getChildAt(i);
            // Only cells get the error state; the hint label is skipped.
            if ((localView instanceof CellEditText))
                ((CellEditText)localView).setErrorState(bError);
            i += 1;
        }
    }

}
