/*
 * Main menu screen shown full-screen, which wires all of its buttons, the first-run privacy dialog
 * and an interstitial ad in onStart, so these are rebuilt each time the screen becomes visible.
 * The privacy dialog is gated by an "isFirstRun" flag kept in the "localPreferences" file. Each
 * drum-set button starts its set activity and then wipes every entry in the
 * "mySharedPrefsFilename" file, so the chosen set starts from empty stored state. The
 * BasicSetRight button may first go through the interstitial ad, and on either path it finishes
 * this activity. The remaining buttons open app-store pages through market: intents.
 */
package com.drabetor.simpledrumsdeluxe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * Created and loaded in onStart and read by the button1 listener; it is replaced by a new
     * instance on every onStart.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because the framework throws once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The button ids looked up in onStart come from this layout, so findViewById returns views
        // only after this call.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This file is separate from "mySharedPrefsFilename", so the first-run flag survives the
        // clear() that every set button performs.
        final SharedPreferences prefs = getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        // A missing key defaults to true, so the dialog shows on a fresh install.
        if (prefs.getBoolean("isFirstRun", true)) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setTitle("Privacy/Cookie Policy").setMessage(R.string.link_text_cookies).setCancelable(true)
                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // The flag is cleared only by OK; because the dialog is cancelable,
                            // dismissing it another way keeps the flag true and the dialog returns
                            // on the next onStart.
                            prefs.edit().putBoolean("isFirstRun", false).commit();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            // The message TextView is found only after show(), so the text-size and link-click
            // setup below depends on this order.
            alertDialog.show();

            ((TextView) alertDialog.findViewById(android.R.id.message)).setTextSize(12);
            ((TextView) alertDialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        }

        ((Button) findViewById(R.id.button6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each set button repeats this pattern with its own target class: start, animate,
                // then clear the shared state file.
                Intent myIntent = new Intent(view.getContext(), BluesJazzRight.class);
                // Request code 0 is not read here because this class does not override
                // onActivityResult.
                startActivityForResult(myIntent, 0);
                // Takes effect only when called right after startActivity, swapping in the custom
                // enter and exit animations.
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                // clear() removes every key in the file, and commit() writes synchronously, so the
                // state is empty before the new set reads it.
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        ((Button) findViewById(R.id.button2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern as the button above, targeting MetalSetOneRight.
                Intent myIntent = new Intent(view.getContext(), MetalSetOneRight.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        ((Button) findViewById(R.id.button22)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern, targeting MetalSetTwoRight.
                Intent myIntent = new Intent(view.getContext(), MetalSetTwoRight.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        ((Button) findViewById(R.id.button3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern, targeting RockSetOneRight.
                Intent myIntent = new Intent(view.getContext(), RockSetOneRight.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        ((Button) findViewById(R.id.button33)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern, targeting RockSetTwoRight.
                Intent myIntent = new Intent(view.getContext(), RockSetTwoRight.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        ((Button) findViewById(R.id.button66)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern, targeting LatinSetRight.
                Intent myIntent = new Intent(view.getContext(), LatinSetRight.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        ((Button) findViewById(R.id.button33e)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same pattern, targeting ElectricSetTwoRight.
                Intent myIntent = new Intent(view.getContext(), ElectricSetTwoRight.class);
                startActivityForResult(myIntent, 0);
                overridePendingTransition(R.animator.animation1, R.animator.animation2);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();
            }
        });

        // A new ad is built and loaded on every onStart, which discards the previous instance and
        // any ad it had loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd, and button1 reads the same field, so both use
        // this instance.
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public final void c() {
                // Unlike the button paths, this uses the application context and applies no
                // transition animation.
                Intent myIntent = new Intent(getApplicationContext(), BasicSetRight.class);
                startActivityForResult(myIntent, 0);

                SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                SharedPreferences.Editor settingsEditor = settings.edit();
                settingsEditor.clear();
                settingsEditor.commit();

                // Finishing removes the menu from the back stack, so leaving BasicSetRight does
                // not return here.
                finish();
            }
        });

        ((Button) findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When the check on field a of interstitialAd passes, interstitialAd.a() runs
                // instead of navigating; otherwise the direct path below runs.
                if (interstitialAd.a.a()) {
                    interstitialAd.a();
                }
                else{
                    // Mirrors the listener's c() path but adds the transition animation.
                    Intent myIntent = new Intent(view.getContext(), BasicSetRight.class);
                    startActivityForResult(myIntent, 0);
                    overridePendingTransition(R.animator.animation1, R.animator.animation2);

                    SharedPreferences settings = getBaseContext().getSharedPreferences("mySharedPrefsFilename", 0);
                    SharedPreferences.Editor settingsEditor = settings.edit();
                    settingsEditor.clear();
                    settingsEditor.commit();

                    // The only set button that finishes the menu, matching the listener path
                    // above.
                    finish();
                }
            }
        });

        ((Button) findViewById(R.id.button4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A market: URI is handled by an installed store app, if one is present.
                Uri uri = Uri.parse("market://search?q=pub:ExampleDeveloper");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // startActivity throws ActivityNotFoundException when no app handles the intent,
                // and the catch turns that case into a no-op.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed; nothing to open.
                }
            }
        });

        ((Button) findViewById(R.id.button5)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The package id is joined from three literals into one details query.
                Uri uri = Uri.parse("market://details?id=com." + "example." + "simpledrumsdeluxe");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed; nothing to open.
                }
            }
        });

        ((Button) findViewById(R.id.button7)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same store-details flow as button5, for a different package id.
                Uri uri = Uri.parse("market://details?id=com." + "example." + "simpledrumspro");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed; nothing to open.
                }
            }
        });
    }

}
