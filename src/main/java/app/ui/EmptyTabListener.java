/*
 * Tab configuration that leaves every tab as it was created, setting no text or icon for any
 * position.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public final class EmptyTabListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
