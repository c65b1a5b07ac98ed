// Stand-in for the UMP SDK's form listeners that take a FormError (R8 name l3.b_2): a = onConsentFormDismissed,
// also used as the form-load failure listener.
package l3;

public interface b_2 {
    void a(h_2 formError);
}
