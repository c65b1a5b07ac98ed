// Stand-in for Google Play Billing's BillingFlowParams.SubscriptionUpdateParams (R8 name e3.e_2); the app sets none.
package e3;

public final class e_2 {
}
