// Stand-in for the UMP SDK's ConsentInformation.OnConsentInfoUpdateFailureListener (R8 name l3.d_2).
package l3;

public interface d_2 {
    void onConsentInfoUpdateFailure(h_2 formError);
}
