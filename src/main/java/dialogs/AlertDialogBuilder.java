package dialogs;

import android.content.Context;

import W0.i_2;

/**
 * Texts and positive-button callback of a dialogs.AlertDialog.
 */
public final class AlertDialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public String negativeLabel;
    public String positiveLabel;
    public i_2 listener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }
}
