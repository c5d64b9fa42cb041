/*
 * Runs after each layout pass to match the navigation view's edge scrims to the screen edges it
 * touches. Top and left are judged by comparing its on-screen corner with zero. Bottom and right
 * are judged by comparing it with the window size, but only from API 21 on and only when an
 * Activity is found in the context chain. A change at the top is also stored in the presenter
 * state and applied as top padding on the menu view.
 */
package insets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.material.navigation.NavigationView;

import navmenu.NavigationInsetState;

public final class InsetsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    public final NavigationView navigationView;

    public InsetsLayoutListener(NavigationView navigationView)
    {
        this.navigationView = navigationView;
    }

    @Override
    public final void onGlobalLayout()
    {
        NavigationView nav = navigationView;
        // Fills the view's own reusable array with its screen x and y, so no array is allocated on
        // each layout.
        nav.getLocationOnScreen(nav.tmpLocation);
        int[] location = nav.tmpLocation;
        boolean isTopSystemWindowInset = location[1] == 0;

        NavigationInsetState state = nav.presenter;
        // Padding is touched only when the flag flips, so repeated layouts at the same position
        // change nothing.
        if (state.behindStatusBar != isTopSystemWindowInset)
        {
            state.behindStatusBar = isTopSystemWindowInset;
            // E.g. an empty header at y 0 gets defaultTopPadding; any header child, or a position
            // below the top, gives 0.
            int topPadding =
                    state.headerLayout.getChildCount() == 0 && state.behindStatusBar ? state.defaultTopPadding : 0;
            View header = state.menuView;
            header.setPadding(
                    0,
                    topPadding,
                    0,
                    header.getPaddingBottom());
        }
        nav.setDrawTopInsetForeground(
                isTopSystemWindowInset && nav.topInsetScrimEnabled);

        int systemWindowLeftInset = location[0];
        // True at x 0, or when x is minus the width, e.g. a 300 px wide view at x -300.
        nav.setDrawLeftInsetForeground(systemWindowLeftInset == 0 || nav.getWidth() + systemWindowLeftInset == 0);

        // unwrap the context until an Activity is found
        Context context = nav.getContext();
        Activity activity;
        while (true)
        {
            // Activity is itself a ContextWrapper, so the Activity test must come after this one;
            // a chain ending in a non-wrapper gives null and leaves the bottom and right scrims
            // unchanged.
            if (!(context instanceof ContextWrapper))
            {
                activity = null;
                break;
            }
            if (context instanceof Activity)
            {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null)
        {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 21)
            {
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Rect bounds;
                if (sdkInt >= 30)
                {
                    bounds = windowManager.getCurrentWindowMetrics().getBounds();
                }
                else
                {
                    Display display = windowManager.getDefaultDisplay();
                    Point point = new Point();
                    display.getRealSize(point);
                    bounds = new Rect();
                    bounds.right = point.x;
                    bounds.bottom = point.y;
                }
                // E.g. bounds height 2000, view height 1800, y 200: the view reaches the bottom
                // edge.
                boolean isBottomSystemWindowInset = (bounds.height() - nav.getHeight()) == location[1];

                // Only the alpha is kept, so a fully transparent bar color turns the bottom scrim
                // off.
                int navigationBarColor = Color.alpha(activity.getWindow().getNavigationBarColor());
                boolean isTranslucentNavigationBar = navigationBarColor != 0;
                nav.setDrawBottomInsetForeground(isBottomSystemWindowInset && isTranslucentNavigationBar && nav.bottomInsetScrimEnabled);

                // E.g. width 1080: a 300 px wide view at x 780 touches the right edge.
                boolean systemWindowRightInset = (bounds.width() == location[0] || bounds.width() - nav.getWidth() == location[0]);
                nav.setDrawRightInsetForeground(systemWindowRightInset);
            }
        }
    }
}
