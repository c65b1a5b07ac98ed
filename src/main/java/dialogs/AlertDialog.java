package dialogs;

/**
 * Two-button dialog built from an AlertDialogBuilder: the negative button only closes it, the
 * positive button runs the builder's listener.
 */
public final class AlertDialog {
    public final AlertDialogBuilder builder;

    public AlertDialog(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    public final void show() {
        // A new platform dialog is built on every show(), and the builder's fields are read at
        // that moment. The null negative listener still dismisses the dialog.
        new android.app.AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setNegativeButton(builder.negativeLabel, null)
                .setPositiveButton(builder.positiveLabel, (dialog, which) -> builder.listener.onPositive())
                .show();
    }
}
