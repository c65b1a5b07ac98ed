package dialogs;

/**
 * Callback of a dialogs.AlertDialog: onPositive() runs when the positive button is pressed.
 */
public interface PositiveButtonListener {
    /**
     * Runs on the UI thread when the button is clicked. The dialog closes itself afterwards.
     */
    void onPositive();
}
