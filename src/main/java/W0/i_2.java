package W0;

/**
 * Callback of a dialogs.AlertDialog: b() runs when the positive button is pressed.
 */
public interface i_2 {
    void b();
}
