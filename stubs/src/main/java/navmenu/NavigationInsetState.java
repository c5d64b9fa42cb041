// Stand-in for the inset part of Material Components' NavigationMenuPresenter (renamed package):
// the menu list view, its header container, the default top padding, and whether the navigation
// view lies behind the status bar.
package navmenu;

import android.view.View;
import android.view.ViewGroup;

public final class NavigationInsetState {
    public final View menuView;
    public final ViewGroup headerLayout;
    public final int defaultTopPadding;
    public boolean behindStatusBar;

    public NavigationInsetState(View menuView, ViewGroup headerLayout, int defaultTopPadding) {
        this.menuView = menuView;
        this.headerLayout = headerLayout;
        this.defaultTopPadding = defaultTopPadding;
    }
}
