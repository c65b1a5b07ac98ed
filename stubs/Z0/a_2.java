// Stand-in for Google Play Billing's AcknowledgePurchaseParams (R8 name Z0.a_2): j = purchase token.
package Z0;

public final class a_2 {
    public String j;

    public a_2(int kind) {
    }
}
