// Stand-in for Google Play Billing's ProductDetails.SubscriptionOfferDetails (R8 name Z0.l_2): a = offer token,
// b = PricingPhases (b.j = list of PricingPhase).
package Z0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class l_2 {
    public final String a;
    public final D.j_2 b = new D.j_2(0, false);

    public l_2(JSONObject json) throws JSONException {
        a = json.optString("offerIdToken");
        ArrayList<k_2> phases = new ArrayList<>();
        JSONArray list = json.getJSONArray("pricingPhases");
        for (int i = 0; i < list.length(); i++) {
            phases.add(new k_2(list.getJSONObject(i)));
        }
        b.j = phases;
    }
}
