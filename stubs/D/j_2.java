// Stand-in for Google Play Billing's two-value classes that R8 merged into D.j_2: kind 12 ProductDetailsParams.Builder
// (j = product details, k = offer token), kind 13 QueryProductDetailsParams.Product.Builder (j = product id,
// k = product type; b() builds the Product, which keeps both values), and the holders of one list in j
// (the product-details response, PricingPhases).
package D;

public final class j_2 {
    public Object j;
    public Object k;

    public j_2(int kind, boolean unused) {
    }

    /**
     * Returns itself with no checks, while Play Billing throws on a missing id or type.
     */
    public final j_2 b() {
        return this;
    }
}
