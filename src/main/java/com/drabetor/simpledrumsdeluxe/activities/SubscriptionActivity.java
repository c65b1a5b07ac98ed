/*
 * Subscription screen. onCreate shows a full-screen layout whose terms text, subscribe button and
 * close button each get a ButtonClickListener with its own index. It then builds billingClient
 * from a c_2 builder holding a u2.i_2 and the activity itself, and calls the client's e method
 * with a BillingSetupListener. Through n_2, the activity's e method takes a result and a list of
 * purchases, checks and handles the ones matching the SKU from MainApp.stringMNI, and reports
 * outcomes in short toasts.
 */
package com.drabetor.simpledrumsdeluxe.activities;

import Z0.a_2;
import Z0.c_2;
import Z0.d_2;
import Z0.h_2;
import Z0.n_2;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingSetupListener;

import com.android.billingclient.api.Purchase;
import com.drabetor.simpledrumsdeluxe.MainApp;
import com.drabetor.simpledrumsdeluxe.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;

import app.tasks.DispatchRunnable;

import app.drums.touch.ButtonClickListener;
import app.drums.touch.PurchaseAckListener;

import app.drums.PurchaseVerifier;

public class SubscriptionActivity extends AppCompatActivity implements n_2 {
    public d_2 billingClient;
    public static final int DEFAULT_STATUS = 0;
    public Button subscribeButton;

    @Override
    public final void e(h_2 billingResult, List list) {
        String str;
        int responseCode = billingResult.a;
        // Purchases are examined only when responseCode is 0 and a list is present. A 0 code with
        // a null list falls through to the code below and shows "Error" followed by
        // billingResult.c.
        if (responseCode == 0 && list != null) {
            String sku = MainApp.stringMNI();
            for (Purchase purchase : (List<Purchase>) list) {
                // Only purchases whose a() contains the SKU are handled, split by b(): 1 goes
                // through signature checking, 2 and 0 each get a toast, and any other value or a
                // non-matching purchase is skipped without a message.
                if (purchase.a().contains(sku) && purchase.b() == 1) {
                    String signature = purchase.a;
                    String signature2 = purchase.b;
                    boolean flag = false;
                    try {
                        // An IOException from verifySignature leaves flag false, so that purchase
                        // is reported as invalid.
                        flag = PurchaseVerifier.verifySignature(MainApp.instance.getKey(), signature, signature2);
                    } catch (IOException ignored) {
                    }
                    if (flag) {
                        // Grant entitlement to the user.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            if (token == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            // Only j, the token, is set on this object; the constructor ignores
                            // its argument.
                            a_2 acknowledgePurchaseParams = new a_2(0);
                            acknowledgePurchaseParams.j = token;
                            billingClient.a(acknowledgePurchaseParams, new PurchaseAckListener(this, 0));

                        } else {
                            MainApp.ready = false;
                            MainApp.ready = false;
                            runOnUiThread(new DispatchRunnable(SubscriptionActivity.this, 27));
                            str = "Item Purchased";
                            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        str = "Error : Invalid Purchase";
                        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                        // This return leaves the whole method, so purchases that follow an invalid
                        // one in the list are not processed.
                        return;
                    }
                } else if (purchase.a().contains(sku) && purchase.b() == 2) {
                    str = "Purchase is Pending. Please complete Transaction";
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                } else if (purchase.a().contains(sku) && purchase.b() == 0) {
                    str = "Purchase Status Unknown";
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
                }
            }

            return;
        }
        // Code 7 ends the method without a toast. Code 1 shows a cancel message, and any other
        // code shows the text from billingResult.c.
        if (responseCode == 7) {
            return;
        }
        if (responseCode == 1) {
            str = "Purchase Canceled";
        } else {
            str = "Error " + billingResult.c;
        }
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscription);
        TextView tvTerms = findViewById(R.id.tvTerms);
        tvTerms.setOnClickListener(new ButtonClickListener(this, 2));
        subscribeButton = findViewById(R.id.subscribe);
        subscribeButton.setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.close).setOnClickListener(new ButtonClickListener(this, 1));
        // start Billing Service and connect to Google Play Service
        c_2 builder = new c_2(this);
        builder.b = new u2.i_2();
        builder.c = this;
        billingClient = builder.a();
        billingClient.e(new BillingSetupListener(this));
    }


    @Override
    public final void onDestroy() {
        // The null check covers a destroy that happens before onCreate has assigned billingClient.
        if (billingClient != null) {
            billingClient.b();
        }
        super.onDestroy();
    }

}
