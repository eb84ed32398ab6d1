/*
 * Builds a vertical layout: a horizontal row of group titles above an inflated TabHost whose tab
 * widget is a CustomTabWidget. setTabGroups fills both parts, with one title per group tagged with
 * its TabGroup, and one tab per tab name, tagged with that name, whose indicator and content come
 * from a TabViewProvider. The widget reports tab tags on focus and on click, and this layout maps
 * each tag back to its group title, its tab view and its tab data before calling the listeners.
 * selectedTag remembers the last reported tag so that the previous tab and title can be
 * deselected. onMeasure then gives every tab an even share of the width and sizes each title to
 * span its tabs.
 */
package tv.fenvinor.androidtv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.Styleables;

public class CustomTabHostLayout extends LinearLayout {
    private Context context;

    private int tabSpacing;
    private int groupSpacing;

    TabHost tabHost;
    /**
     * Raw list whose items are cast to TabGroup; findGroupView returns null while it is null.
     */
    List tabGroups;
    private LinearLayout groupContainer;

    TabSelectedListener tabSelectedListener;
    TabChangedListener tabChangedListener;

    /**
     * Tag from the last change callback, used to notify and deselect the previous tab and its
     * group title; null until the first change.
     */
    String selectedTag;

    public CustomTabHostLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public CustomTabHostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomTabHostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        this.context = context;
        this.setOrientation(VERTICAL);

        this.groupContainer = new LinearLayout(context);
        this.groupContainer.setOrientation(HORIZONTAL);
        this.addView(groupContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (attrs != null) {
            // Attribute index 0 is the tab spacing and index 1 the group spacing; without
            // attributes both stay 0.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, Styleables.CustomTabHostLayout);
            this.tabSpacing = (int) styledAttrs.getDimension(0, 0);
            this.groupSpacing = (int) styledAttrs.getDimension(1, 0);
            styledAttrs.recycle();
        }

        // Inflated without attaching and added afterwards, so the TabHost sits below the group
        // title row.
        tabHost = (TabHost) LayoutInflater.from(this.context).inflate(R.layout.custom_tabhost_layout, this, false);
        this.addView(tabHost);
        // setup must run before addTab, and it also finds the tab widget, which the cast below
        // expects to be a CustomTabWidget.
        tabHost.setup();

        CustomTabWidget tabWidget = (CustomTabWidget) tabHost.getTabWidget();
        tabWidget.setOnTabSelectedListener(new TabClickListener() {
            @Override
            public final void onTabClicked(String tag) {
                // Without a selection listener, clicks are ignored.
                if (tabSelectedListener == null)
                    return;

                // The first group that contains the tag supplies the data; if no group matches,
                // nothing is reported.
                for (Object tabGroup : tabGroups) {
                    TabGroup g = (TabGroup) tabGroup;
                    if (g.containsTab(tag)) {
                        tabSelectedListener.onTabSelected(g.getTabData(tag));
                        break;
                    }
                }
            }
        });
        tabWidget.setOnTabChangedListener(new TabChangeListener() {
            @Override
            public final void onTabChanged(String tag) {
                // Falls back to index 0 when no widget child carries the tag.
                int tabIndex = 0;
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    View v = tabHost.getTabWidget().getChildAt(i);
                    if (v != null && v.getTag().equals(tag)) {
                        tabIndex = i;
                        break;
                    }
                }

                tabHost.setCurrentTab(tabIndex);

                if (tabChangedListener != null) {


                    // The previous tab is reported as unselected only when a different tab had
                    // been selected; focusing the same tab again skips this.
                    if (!TextUtils.isEmpty(selectedTag) && !selectedTag.equals(tag)) {
                        tabChangedListener.onTabChanged(findTabView(selectedTag), false);

                        View view = findGroupView(selectedTag);
                        if (view != null)
                            view.setSelected(false);
                    }

                    TabChangedListener trueListener = tabChangedListener;
                    CustomTabWidget tabWidget = (CustomTabWidget) tabHost.getTabWidget();

                    View t = null;
                    // t stays null when no tab view carries the tag, and the listener then
                    // receives null.
                    for (int i = 0; i < tabWidget.getTabCount(); i++) {
                        if (tabWidget.getChildTabViewAt(i).getTag().equals(tag)) {
                            t = tabWidget.getChildTabViewAt(i);
                            break;
                        }
                    }

                    trueListener.onTabChanged(t, true);

                    View view = findGroupView(tag);
                    if (view != null)
                        view.setSelected(true);
                }

                // Updated even without a change listener, so a listener set later still sees the
                // latest tag.
                selectedTag = tag;
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // D-pad down leaves the tab row: every tab is deselected and the widget is put
                // into the -1 state, which its focus handler treats as "no current tab" on return.
                // The tab changed listener, if set, is told that no tab is selected.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    tabHost.getTabWidget().setCurrentTab(-1);
                    if (tabChangedListener != null)
                        tabChangedListener.onTabChanged(null, false);

                    // selectedTag is kept, so the next change to a different tag still reports the
                    // old tab as unselected.
                    View view = findGroupView(selectedTag);
                    if (view != null)
                        view.setSelected(false);

                    break;
            }
        }
        // The event still reaches super, so focus moves on downwards as usual.
        return super.dispatchKeyEvent(event);
    }

    public final TabWidget getTabWidget() {
        return tabHost.getTabWidget();
    }

    public final ViewGroup getTabContentView() {
        return tabHost.getTabContentView();
    }

    public void setTabGroups(List tabGroups, TabViewProvider viewProvider) {
        this.tabGroups = tabGroups;

        // Old tabs and titles are removed first; a null list leaves both rows empty.
        tabHost.clearAllTabs();
        this.groupContainer.removeAllViews();

        if (this.tabGroups != null) {
            for (int i = 0; i < this.tabGroups.size(); i++) {
                TabGroup tabGroup = (TabGroup) this.tabGroups.get(i);
                List tabNames = tabGroup.getTabNames();

                TextView groupTitleView = (TextView) LayoutInflater.from(this.context).inflate(R.layout.purchase_tab_title_layout, this.groupContainer, false);

                if (groupTitleView != null) {
                    groupTitleView.setText(tabGroup.getTitle());
                    // The group object is the tag, which lets findGroupView and onMeasure find
                    // this title.
                    groupTitleView.setTag(tabGroup);
                    this.groupContainer.addView(groupTitleView);
                }

                for (int j = 0; j < tabNames.size(); j++) {
                    String tabName = (String) tabNames.get(j);
                    final Object tabData = tabGroup.getTabData(tabName);
                    View tabView = viewProvider.createIndicatorView(tabData);

                    LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // the first tab of every group but the first is offset by the group spacing
                    if (j == 0) {
                        if (i == 0) {
                            lp.setMargins(0, 0, 0, 0);
                        } else {
                            lp.setMargins(this.groupSpacing, 0, 0, 0);
                        }
                    } else {
                        lp.setMargins(this.tabSpacing, 0, 0, 0);
                    }
                    tabView.setLayoutParams(lp);
                    // The tab name tag is what the widget reports and what findTabView and the
                    // change handler match against.
                    tabView.setTag(tabNames.get(j));
                    // The content factory captures tabData and is called by the TabHost rather
                    // than here, so createContent runs only when the tab needs content.
                    TabHost.TabSpec tab = tabHost.newTabSpec(tabName).setIndicator(tabView).setContent(new TabHost.TabContentFactory() {
                        @Override
                        public final View createTabContent(String tag) {
                            return viewProvider.createContent(tabData);
                        }
                    });
                    tabHost.addTab(tab);
                }
            }
        }
    }

    /**
     * Linear scan of the widget's children; returns null for a null tag or when no child matches.
     */
    final View findTabView(String tag) {
        View tabView = null;
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabView = tabHost.getTabWidget().getChildAt(i);

            if (tabView != null && tag != null && tag.equals(tabView.getTag())) {
                break;
            } else {
                tabView = null;
            }
        }

        return tabView;
    }

    /**
     * Finds the first group that contains the tag, then the title view that carries that group as
     * its tag.
     */
    final View findGroupView(String tag) {
        View groupView = null;
        if (this.tabGroups == null)
            return null;
        for (Object obj : this.tabGroups) {
            TabGroup tabGroup = (TabGroup) obj;

            if (tabGroup.containsTab(tag)) {
                groupView = this.groupContainer.findViewWithTag(tabGroup);
                break;
            }
        }

        return groupView;
    }

    public void setOnTabChangedListener(TabChangedListener listener) {
        this.tabChangedListener = listener;
    }

    public void setOnTabSelectedListener(TabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // groupCount counts titles, and tabCount counts every tab indicator across all groups.
        int groupCount = this.groupContainer.getChildCount();
        int tabCount = tabHost.getTabWidget().getChildCount();
        int measuredWidth = this.getMeasuredWidth();

        // Splits the width evenly among all tabs after the gaps. With 1000 px, 2 groups, 4 tabs,
        // groupSpacing 40 and tabSpacing 20: (1000 - 40 - 60) / 4 = 225. Zero tabs skips the
        // split.
        if (tabCount == 0)
            return;
        int measuredTabWidth = (measuredWidth - ((groupCount - 1) * this.groupSpacing) - ((tabCount - 1) * this.tabSpacing)) / tabCount;

        // A single group halves each tab: 1000 px with 2 tabs and tabSpacing 20 gives (1000 - 0 -
        // 20) / 2 = 490, then 245.
        if (groupCount == 1) {
            measuredTabWidth = measuredTabWidth / 2;
        }

        for (int i = 0; i < groupContainer.getChildCount(); i++) {
            View groupTextView = groupContainer.getChildAt(i);
            TabGroup group = (TabGroup) groupTextView.getTag();

            // Title width is n tabs plus n-1 gaps, using tabSpacing as the gap: 2 tabs at 225
            // with 20 gives 470.
            int totalGroupWidth = group.getTabNames().size() * (this.tabSpacing + measuredTabWidth) - this.tabSpacing;

            // Titles and tabs are measured again with exact widths after super; this view keeps
            // the size super measured.
            groupTextView.measure(
                    MeasureSpec.makeMeasureSpec(totalGroupWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            );

            List<String> tabList = group.getTabNames();

            for (String tabName : tabList) {
                // Names with no matching tab view are skipped.
                View v = findTabView(tabName);
                if (v != null) {
                    v.measure(
                            MeasureSpec.makeMeasureSpec(measuredTabWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    );
                }
            }
        }
    }
}
