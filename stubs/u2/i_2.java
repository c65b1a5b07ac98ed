// Stand-in for Google Play Billing's PendingPurchasesParams (R8 name u2.i_2), the enablePendingPurchases() value.
package u2;

public final class i_2 {
}
