// Stand-in for Google Play Billing's ProductDetails (R8 name Z0.m_2), read from the Play JSON form:
// b = the JSON, h = subscription offers, a() = one-time purchase offer (null when there is none).
package Z0;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {
    public final JSONObject b;
    public final List<l_2> h = new ArrayList<>();
    private final i_2 oneTimeOffer;

    public m_2(String json) throws JSONException {
        b = new JSONObject(json);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            h.add(new l_2(offers.getJSONObject(i)));
        }
        JSONObject oneTime = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new i_2(oneTime);
    }

    public final i_2 a() {
        return oneTimeOffer;
    }
}
