package app.ui;

/**
 * Tab listener that adds no behaviour of its own.
 */
public final class EmptyTabListener implements com.google.android.material.tabs.d_2.b_2 {
}
