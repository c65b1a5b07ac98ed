/*
 * Gathers static helpers for activities: pad name tables for each kit, full-screen setup, boolean
 * preference writes, an IAB TCF consent check, activity switching with a fade, and RSA signature
 * checking. Preference writes go through getPrefs, which needs appPrefs assigned first and throws
 * otherwise. hasConsent opens its own preferences file directly instead of using appPrefs.
 * verifySignature returns false for empty input, a malformed signature or a failed check, and
 * throws when the key spec is invalid or an algorithm is missing.
 */
package app.drums;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import com.drabetor.simpledrumsdeluxe.R;

public abstract class PurchaseVerifier {

  public static SharedPreferences appPrefs;

  public static int kitIndex = 0;

  /**
   * Index 0 is Main/Reset in every kit, but the tables hold from 15 to 20 entries. Kits 5 and 6
   * insert HiHat Pedal at index 3, which moves Snare from 3 to 4, so one pad index names different
   * sounds in different kits.
   */
  public static final String[] noteNamesKit1 = { "Main/Reset", "HiHat Open", "HiHat Close", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "Tom 5", "Splash", "Crash 1", "Choke", "Ride", "Bell", "Cowbell", "China"
  };
  public static final String[] noteNamesKit2 = { "Main/Reset", "HiHat Open", "HiHat Close", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "Splash 1", "Splash 2", "Crash 1", "Crash 2", "Choke", "Ride", "Bell", "China"
  };
  public static final String[] noteNamesKit3 = { "Main/Reset", "HiHat Open", "HiHat Close", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "Tom 5", "Crash 1", "Crash 2", "Crash 3", "Choke", "Ride", "Bell", "China"
  };
  public static final String[] noteNamesKit4 = { "Main/Reset", "HiHat Open", "HiHat Close", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "Splash 1", "Crash 1", "Crash 2", "Crash 3", "Crash 4", "Choke", "Ride", "Bell", "China"
  };
  public static final String[] noteNamesKit5 = { "Main/Reset", "HiHat Open", "HiHat Close", "HiHat Pedal", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Tom 3", "Crash 1", "Crash 2", "Choke", "Ride", "Bell"
  };
  public static final String[] noteNamesKit6 = { "Main/Reset", "HiHat Open", "HiHat Close", "HiHat Pedal", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Crash 1", "Crash 2", "Choke", "Ride", "Bell"
  };
  public static final String[] noteNamesKit7 = { "Main/Reset", "HiHat Open", "HiHat Close", "Snare", "RimShot", "SideStick",
          "Bass", "Timbales 1", "Timbales 2", "Cowbell 1", "Cowbell 2", "Conga 1", "Conga 2", "Tambourine", "Splash 1", "Crash 1", "Choke", "Ride", "Bell"
  };
  public static final String[] noteNamesKit8 = { "Main/Reset", "HiHat Open", "HiHat Close", "Snare", "RimShot", "SideStick",
          "Bass", "Tom 1", "Tom 2", "Tom 3", "Tom 4", "Cymbal 1", "Cymbal 2", "Cymbal 3", "Cymbal 4", "FX 1", "FX 2", "FX 3", "FX 4"
  };

  public static void setFullScreen(Activity activity) {
    // requestWindowFeature must be called before the activity sets its content view, so this
    // belongs early in onCreate.
    activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  public static void setBooleanPref(String key, boolean preference) {
    SharedPreferences.Editor editor = getPrefs().edit();
    editor.putBoolean(key, preference);
    // apply updates the in-memory values at once and writes to disk in the background without
    // reporting failure.
    editor.apply();
  }

  public static boolean hasConsent(Context context) {
    // Get the SharedPreferences file name (by default, it is the package name + "_preferences")
    String preferencesFileName = context.getPackageName() + "_preferences";

    // Get the SharedPreferences instance
    SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);

    // Get the consent for purpose prefixed by "IABTCF_" from the shared preferences
    String purposeConsent = sharedPreferences.getString("IABTCF_PurposeConsents", "");

    // Each TCF string holds one '0' or '1' character per id, read through isConsentGranted; a
    // missing key gives an empty string, which grants nothing.
    String vendorConsent = sharedPreferences.getString("IABTCF_VendorConsents", "");
    String vendorLI = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "");
    String purposeLI = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "");

    int googleId = 755;
    int[] googlePurposeIds = {2, 7, 9, 10};

    // Check if user has provided consent or legitimate interest for Google (Google vendor ID is 755)
    boolean hasConsentForGoogleVendor = isConsentGranted(googleId, vendorConsent);
    boolean hasLIForGoogleVendor = isConsentGranted(googleId, vendorLI);

    // Check if user has provided consent to use the app (purpose 1) and to Google
    if (!isConsentGranted(1, purposeConsent) || !hasConsentForGoogleVendor) {
      return false;
    }

    // Check if either purposes 2, 7, 9, 10 have consent or legitimate interest, and Google has been given the matching consent or LI
    for (int purposeId : googlePurposeIds) {
      // Vendor consent is already known to be true here, so the second test reduces to purpose
      // consent. For example, purposeConsent "1000001" passes at purpose 7, while "1" with no
      // purpose LI fails.
      if ((isConsentGranted(purposeId, purposeLI) && hasLIForGoogleVendor) ||
              (isConsentGranted(purposeId, purposeConsent) && hasConsentForGoogleVendor)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids are 1-based: id 2 in "0101" reads charAt(1) and is granted, while id 5 is past the length
   * and is denied. id must be at least 1, since 0 would index -1.
   */
  public static boolean isConsentGranted(int id, String consent) {
    // checks if user gave consent
    return consent.length() >= id && consent.charAt(id - 1) == '1';
  }

  public static SharedPreferences getPrefs() {
    SharedPreferences prefs = appPrefs;
    // Fails fast with an unchecked exception instead of returning null when appPrefs was never
    // assigned.
    if (prefs == null) {
      throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
    }
    return prefs;
  }

  public static void openActivity(Activity activity, Class<?> target) {
    Intent intent = new Intent(activity, target);
    activity.startActivity(intent);
    // Called right after startActivity so the fade applies to that transition; finish then removes
    // the current activity from the back stack.
    activity.overridePendingTransition(R.animator.fade_in, R.animator.fade_out);
    activity.finish();
  }

  /**
   * Verifies that the signature matches the computed signature on the data.
   * Returns true if the data is correctly signed.
   *
   * @param base64PublicKey Base64-encoded public key
   * @param signedData      signed data
   * @param signature       Base64-encoded signature
   * @return true if the data and signature match
   */
  public static boolean verifySignature(String base64PublicKey, String signedData, String signature) throws IOException {
    // Empty or null strings, as TextUtils.isEmpty treats them, count as not signed rather than as
    // errors.
    if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
            TextUtils.isEmpty(signature)) {
      return false;
    }

    PublicKey key;
    try {
      byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
      key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException e) {
      // A Base64 key that decodes but is not a valid X.509 public key is reported as a checked
      // IOException.
      throw new IOException("Invalid key specification: " + e);
    }

    byte[] signatureBytes;
    try {
      signatureBytes = Base64.decode(signature, Base64.DEFAULT);
    } catch (IllegalArgumentException e) {
      return false;
    }

    try {
      Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
      signatureAlgorithm.initVerify(key);
      // getBytes uses the default charset, so the signer must have signed the same byte encoding
      // of signedData.
      signatureAlgorithm.update(signedData.getBytes());
      return signatureAlgorithm.verify(signatureBytes);
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeyException | SignatureException e) {
      // A key the verifier rejects or a malformed signature counts as a mismatch, not an error.
      return false;
    }
  }

}
