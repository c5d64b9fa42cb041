package app.screens;

import adapters.TabPagerAdapter;

import app.tasks.BackgroundTask;

/**
 * Listener of the loan editor's calculations; pagerAdapter is the editor's pager adapter, which
 * holds the view model and the form state the results and errors go to.
 */
public final class CalculationTaskListener implements BackgroundTask.Listener {

    /**
     * Final and set once, so this listener stays tied to one editor's adapter for its whole life.
     */
    public final TabPagerAdapter pagerAdapter;

    public CalculationTaskListener(TabPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }
}
