// Stand-in for Material Components' TabLayoutMediator: keeps a TabLayout and a ViewPager2 in step.
// MainActivity does the attach steps itself; this holds the state and pieces they use: one tab per
// adapter item (populateTabsFromPagerAdapter()), page changes moving the tabs, tab taps moving the
// pager, adapter changes rebuilding the tabs.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    /** Sets up each new tab (text, icon) for its page. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy tabConfigurationStrategy;
    public RecyclerView.Adapter<?> adapter;
    public boolean attached;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager,
            TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /** Rebuilds the tabs from the adapter and selects the pager's current page. */
    public void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabConfigurationStrategy.onConfigureTab(tab, position);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }

    /** Moves the tab indicator with the pager's scroll and selects the tab of the selected page. */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        private final TabLayout tabLayout;
        private int previousScrollState;
        private int scrollState;

        public TabLayoutOnPageChangeCallback(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The selected tab's look follows a drag, but not a settle the program started.
            boolean updateSelectedTabView = scrollState != ViewPager2.SCROLL_STATE_SETTLING
                    || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
            boolean updateIndicator = !(scrollState == ViewPager2.SCROLL_STATE_SETTLING
                    && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
            tabLayout.setScrollPosition(position, positionOffset, updateSelectedTabView, updateIndicator, false);
        }

        @Override
        public void onPageSelected(int position) {
            if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                // This stub always moves the indicator here; Material's mediator moves it only
                // when the pager is idle or settling from idle, and leaves a drag to
                // onPageScrolled.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        }
    }

    /** Shows the page of the tapped tab. */
    public static class ViewPagerOnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        private final ViewPager2 viewPager;
        private final boolean smoothScroll;

        public ViewPagerOnTabSelectedListener(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }
    }

    /** Rebuilds the tabs whenever the adapter's items change. */
    public class PagerAdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabsFromPagerAdapter();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populateTabsFromPagerAdapter();
        }
    }
}
