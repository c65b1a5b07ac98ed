// Stand-in for the UMP SDK's ConsentInformation.OnConsentInfoUpdateSuccessListener (R8 name l3.e_2).
package l3;

public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
