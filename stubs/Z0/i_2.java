// Stand-in for Google Play Billing's ProductDetails.OneTimePurchaseOfferDetails (R8 name Z0.i_2): a = offer token.
package Z0;

import org.json.JSONObject;

public final class i_2 {
    public final String a;

    public i_2(JSONObject json) {
        a = json.optString("offerIdToken");
    }
}
