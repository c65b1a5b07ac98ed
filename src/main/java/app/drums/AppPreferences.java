/*
 * Lazily creates one shared instance and, along with it, opens the private "preferences" file from
 * the application context. isHiHatEnabled reads that file, so getInstance must run first.
 */
package app.drums;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppPreferences {

  public static final AtomicBoolean initialized = new AtomicBoolean(false);

  public static AppPreferences instance;

  public static SharedPreferences prefs;

  public static zzj consentInfo;

  public static boolean isHiHatEnabled() {
    // Defaults to true when the switch was never saved.
    return prefs.getBoolean("switch_hi_hat", true);
  }

  public static AppPreferences getInstance(Context context) {
    if (instance == null) {
      AppPreferences newInstance = new AppPreferences();
      prefs = context.getApplicationContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
      instance = newInstance;
    }
    return instance;
  }

}
