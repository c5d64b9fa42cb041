// Stand-in for Material Components' NavigationView: a drawer panel showing the menu given by
// app:menu as a list of rows; tapping a row tells the listener, and a checked item is
// highlighted. Also holds the inset fields insets.InsetsLayoutListener reads.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import navmenu.NavigationInsetState;

/**
 * Builds a plain scrolling list of title rows from the visible top-level items of app:menu, and
 * rebuilds it on every item change; unlike Material's NavigationView, it shows no icons, submenu
 * groups or dividers, and it does not inflate app:headerLayout.
 */
public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** Scratch location on screen. */
    public final int[] tmpLocation = new int[2];
    /** Menu list, header and status-bar state. */
    public final NavigationInsetState presenter;
    /** Whether the top and bottom inset scrims are enabled. */
    public boolean topInsetScrimEnabled = true;
    public boolean bottomInsetScrimEnabled = true;

    private final MenuBuilder menu;
    private final LinearLayout list;
    private final float density;
    private OnNavigationItemSelectedListener listener;
    private boolean drawTopInsetForeground;
    private boolean drawBottomInsetForeground;
    private boolean drawLeftInsetForeground;
    private boolean drawRightInsetForeground;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        list.addView(header);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        addView(scroll);
        presenter = new NavigationInsetState(list, header, list.getPaddingTop());

        // The menu shows itself again whenever an item changes (visibility, checked state).
        menu = new MenuBuilder(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                showMenu();
            }
        };
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.menu});
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) {
            new SupportMenuInflater(context).inflate(menuRes, menu);
        }
        showMenu();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** One row per visible item, after the header. */
    private void showMenu() {
        list.removeViews(1, list.getChildCount() - 1);
        for (int index = 0; index < menu.size(); index++) {
            final MenuItem item = menu.getItem(index);
            if (!item.isVisible()) continue;
            // Each row is a plain text view with fixed black text and a grey highlight when
            // checked, whereas Material styles items from itemTextColor and itemBackground.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * density));
            int pad = Math.round(16 * density);
            row.setPadding(pad, 0, pad, 0);
            row.setTextColor(Color.BLACK);
            if (item.isChecked()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                row.setBackgroundColor(0x22000000);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = listener != null && listener.onNavigationItemSelected(item);
                    if (handled && item.isCheckable()) {
                        item.setChecked(true);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /** A drawer panel is at most 280dp wide, as in Material. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = Math.round(280 * density);
        int size = MeasureSpec.getSize(widthMeasureSpec);
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.AT_MOST:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, maxWidth), MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.UNSPECIFIED:
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
                break;
            default:
                break;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * These flags are only stored and never drawn, whereas Material paints the inset foreground on
     * that edge when the flag is set.
     */
    public void setDrawTopInsetForeground(boolean draw) {
        drawTopInsetForeground = draw;
    }

    public void setDrawBottomInsetForeground(boolean draw) {
        drawBottomInsetForeground = draw;
    }

    public void setDrawLeftInsetForeground(boolean draw) {
        drawLeftInsetForeground = draw;
    }

    public void setDrawRightInsetForeground(boolean draw) {
        drawRightInsetForeground = draw;
    }
}
