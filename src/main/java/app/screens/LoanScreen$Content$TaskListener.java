package app.screens;

import adapters.TabPagerAdapter;

import app.tasks.BackgroundTask;

/**
 * Listener of the loan editor's calculations; this$0 is the editor's pager adapter, which holds
 * the view model and the form state the results and errors go to.
 */
public final class LoanScreen$Content$TaskListener implements BackgroundTask.Listener {

    public final TabPagerAdapter this$0;

    public LoanScreen$Content$TaskListener(TabPagerAdapter content) {
        this$0 = content;
    }
}
