package dialogs;

import android.content.Context;

/**
 * Texts and positive-button callback of a dialogs.AlertDialog.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public String negativeLabel;
    public String positiveLabel;
    /**
     * This is called without a null check, so it must be set before the positive button can be
     * pressed.
     */
    public PositiveButtonListener listener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }
}
