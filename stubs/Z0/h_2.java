// Stand-in for Google Play Billing's BillingResult (R8 name Z0.h_2): a = response code, c = debug message.
package Z0;

public final class h_2 {
    public final int a;
    public final String c;

    public h_2(int a, String c) {
        this.a = a;
        this.c = c;
    }
}
