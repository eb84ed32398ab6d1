/*
 * A tab strip that reports D-pad activity as tag strings. Each added child gets a key listener
 * that sends its tag to the TabClickListener on center or enter, and a focus listener that makes
 * the focused tab current and sends its tag to the TabChangeListener. currentTab mirrors the last
 * index given to setCurrentTab. The value -1 means no current tab, and in that state focusing any
 * tab moves both selection and focus to the first tab.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabWidget;

public class CustomTabWidget extends TabWidget {

    TabChangeListener tabChangeListener;
    TabClickListener tabClickListener;

    /**
     * -1 marks the cleared state set through setCurrentTab with a negative index.
     */
    int currentTab = 0;

    public CustomTabWidget(Context context) {
        super(context);
    }

    public CustomTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabChangedListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    @Override
    public void addView(final View view) {
        super.addView(view);

        // The key is consumed only when a click listener is set; otherwise false lets default
        // handling continue.
        view.setOnKeyListener(new OnKeyListener() {
            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            if (tabClickListener != null) {
                                tabClickListener.onTabClicked((String) view.getTag());
                                return true;
                            }
                            break;
                    }
                }
                return false;
            }
        });
        view.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    for (int i = 0; i < getTabCount(); i++) {
                        View tabView = getChildTabViewAt(i);
                        // In the cleared state the loop only marks tab 0 selected and every other
                        // tab unselected.
                        if (currentTab == -1) {
                            tabView.setSelected(i == 0);
                        } else {
                            if (tabView == v) {
                                setCurrentTab(i);
                                tabChangeListener.onTabChanged((String) v.getTag());
                                break;
                            }
                        }
                    }

                    // Whichever tab took focus, focus moves to tab 0 and the change listener gets
                    // tab 0's tag.
                    if (currentTab == -1) {
                        setCurrentTab(0);
                        getChildTabViewAt(0).requestFocus();
                        tabChangeListener.onTabChanged((String) getChildTabViewAt(0).getTag());
                    }
                }
            }
        });
    }

    public void setOnTabSelectedListener(TabClickListener tabSelectedListener) {
        this.tabClickListener = tabSelectedListener;
    }

    @Override
    public void setCurrentTab(int index) {
        // A negative index deselects every child instead of calling super.
        if (index < 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildTabViewAt(i);
                view.setSelected(false);
            }
        } else {
            super.setCurrentTab(index);
        }

        // Stored even when negative, which is how the focus listener detects the cleared state.
        this.currentTab = index;
    }
}
