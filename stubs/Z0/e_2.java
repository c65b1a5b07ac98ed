// Stand-in for Google Play Billing's BillingClientStateListener (R8 name Z0.e_2), given to BillingClient.startConnection.
package Z0;

public interface e_2 {
    void onBillingSetupFinished(h_2 result);
}
