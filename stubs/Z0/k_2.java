// Stand-in for Google Play Billing's ProductDetails.PricingPhase (R8 name Z0.k_2): a = formatted price.
package Z0;

import org.json.JSONObject;

public final class k_2 {
    public final String a;

    public k_2(JSONObject json) {
        a = json.optString("formattedPrice");
    }
}
