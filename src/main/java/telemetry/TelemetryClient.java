/*
 * Client for the ClientTelemetry.API descriptor of Google Play services; the constructor forwards
 * its arguments to l_2.
 */
package telemetry;

import android.content.Context;

import clients.ApiClientBuilder;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

public final class TelemetryClient extends l_2 {
    public static final i_2 API;

    static {
        h_2 clientKey = new h_2();
        // Created once at class load with a fresh h_2 key, so every caller shares the same
        // descriptor.
        API = new i_2("ClientTelemetry.API", new ApiClientBuilder(4), clientKey);
    }
    public TelemetryClient(Context context, i_2 api, e_2 options, k_2 settings) {
        super(context, api, options, settings);
    }
}
