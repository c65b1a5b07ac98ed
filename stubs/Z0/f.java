// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams (R8 name Z0.f): a = the product details.
package Z0;

public final class f {
    public final m_2 a;

    public f(D.j_2 builder) {
        a = (m_2) builder.j;
    }
}
