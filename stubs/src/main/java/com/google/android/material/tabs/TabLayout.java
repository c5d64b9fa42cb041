// Stand-in for Material Components' TabLayout: a horizontal row of equal tabs with an indicator
// bar under the selected one (it slides with the pager's scroll). Tapping a tab selects it and
// tells the selected listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** Told when a tab becomes selected. */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab: its position and the view that shows it. */
    public static final class Tab {
        final TabLayout parent;
        final View view;
        int position = -1;

        Tab(TabLayout parent) {
            this.parent = parent;
            // The tab's view is a blank View in this stub and shows no text or icon, unlike
            // Material's TabLayout, whose tab view shows the tab's text and icon.
            view = new View(parent.getContext());
            view.setMinimumHeight(Math.round(48 * parent.getResources().getDisplayMetrics().density));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tab.this.parent.selectTab(Tab.this);
                }
            });
        }

        public int getPosition() {
            return position;
        }
    }

    /** Tab selection listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();

    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final float indicatorHeight;
    private Tab selectedTab;
    private float indicatorPosition;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = 3 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    /** Selects the tab, moves the indicator to it and tells the listeners, unless already selected. */
    public void selectTab(Tab tab) {
        // Selecting the selected tab again does nothing in this stub; Material's TabLayout tells
        // the listeners' onTabReselected instead.
        if (tab == selectedTab) return;
        selectedTab = tab;
        if (tab == null) return;
        setScrollPosition(tab.position, 0f, true, true, false);
        for (int index = selectedListeners.size() - 1; index >= 0; index--) {
            selectedListeners.get(index).onTabSelected(tab);
        }
    }

    /**
     * Sets the scroll position: the indicator goes to position + positionOffset; the nearest tab's
     * view shows as selected, and with alsoUpdateSelectedTab becomes the selected tab without
     * telling the listeners.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView,
            boolean updateIndicatorPosition, boolean alsoUpdateSelectedTab) {
        int rounded = Math.round(position + positionOffset);
        if (rounded < 0 || rounded >= tabs.size()) return;
        if (updateIndicatorPosition) {
            indicatorPosition = position + positionOffset;
            invalidate();
        }
        if (updateSelectedTabView) {
            for (int index = 0; index < tabs.size(); index++) {
                tabs.get(index).view.setSelected(index == rounded);
            }
        }
        if (alsoUpdateSelectedTab) {
            selectedTab = tabs.get(rounded);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (tabs.isEmpty()) return;
        float tabWidth = (float) getWidth() / tabs.size();
        float left = indicatorPosition * tabWidth;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tabWidth, getHeight(), indicatorPaint);
    }
}
