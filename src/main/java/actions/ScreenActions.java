package actions;

/**
 * Presenter of the toolbar; MainActivity.ScreenClickActions implements it and the toolbar binding
 * reaches the activity through it.
 */
public interface ScreenActions {
}
