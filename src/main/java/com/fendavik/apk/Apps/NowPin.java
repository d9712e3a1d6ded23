/*
 * Waits for the user to type a six-digit code that must equal the "PinCode" extra, while a
 * 150-second countdown runs and a banner and an interstitial ad load. Each edit to the field is
 * checked. A match cancels the countdown, shows a progress dialog that cannot be cancelled, and
 * opens Api_Con five seconds later. Timeout or the back button opens NumberPhone instead. The
 * timer and dialog are fields because the text watcher sets them and onDestroy cleans them up.
 */
package com.fendavik.apk.Apps;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class NowPin extends AppCompatActivity {
    /**
     * Stays null until a correct code is typed, which is why onDestroy checks for null before
     * dismissing it.
     */
    ProgressDialog progressDialog;
    /**
     * Kept as a field so both the text watcher and onDestroy can cancel the countdown started in
     * onCreate.
     */
    CountDownTimer countDownTimer;
    private com.facebook.ads.AdView adView;

    Ad adfacebook;

    /**
     * Defines the creation of monetization advertisement interstitial.
     */
    InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_phone);

        AudienceNetworkAds.initialize(this);

        // Banner of fixed 50dp height, added to banner_container and loaded at once.
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        /**
         * Set up and load interstitial advertisement on this activity.
         */
        interstitial = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // The listener shows the interstitial as soon as it finishes loading, so each later loadAd
        // call in this class also ends in showing an ad. The listener's own TAG field, not one
        // from the activity, is the tag passed to Log.
        interstitial.setAdListener(new InterstitialAdListener() {
            private String TAG;

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // First load, started together with the banner before the verification views are filled
        // in.
        interstitial.loadAd();

        TextView title = findViewById(R.id.titlePin);
        TextView message = findViewById(R.id.textView4);
        TextView timer = findViewById(R.id.textView8);
        TextView timer1 = findViewById(R.id.textView9);

        Intent intent = getIntent();
        // Both extras come from NumberPhone.verfiy_Number. "Phone" is the typed number without a
        // leading '+', and "PinCode" is two three-digit halves joined into six digits.
        final String userTelephone = intent.getStringExtra("Phone");
        final String pinCode = intent.getStringExtra("PinCode");

        // The number arrives without its '+', so one is put back in front for display.
        title.setText("Verify +" + userTelephone);
        message.setText("Waiting to automatically detect an SMS sent to \n" + "+" + userTelephone + ". Wrong number?");

        // Runs for 150000 ms, or 150 seconds, with a 1 ms tick interval, so onTick fires as often
        // as the main thread allows.
        countDownTimer = new CountDownTimer(150000, 1) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds. For example, 149999 ms left shows
                // "149s" and 999 ms left shows "0s".
                timer.setText((millisUntilFinished / 1000) + "s");
                timer1.setText((millisUntilFinished / 1000) + "s");
            }

            // On timeout NumberPhone is started without finishing this activity, and another
            // interstitial load is requested.
            public void onFinish() {
                startActivity(new Intent(NowPin.this, NumberPhone.class));
                interstitial.loadAd();
            }
        }.start();

        final EditText editText = findViewById(R.id.editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any length other than six returns quietly, so partial input never compares or
                // shows a toast. A wrong six-character entry shows the toast again after each edit
                // that leaves it at six.
                if (editText.length() == 6) {
                    // Exact string comparison. If the extra was absent, pinCode is null,
                    // equals(null) is false, and every entry counts as incorrect.
                    if (editText.getText().toString().equals(pinCode)) {
                        // The right code ends the wait, so the timeout no longer reopens NumberPhone.
                        countDownTimer.cancel();

                        // Created only here, on a correct entry. It is not dismissed before
                        // Api_Con starts, only in onDestroy.
                        progressDialog = new ProgressDialog(NowPin.this);
                        progressDialog.setMessage("Verifying...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        // The Handler takes the looper of the thread running onTextChanged, which
                        // is the main thread, so the delayed runnable runs there as well.
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(NowPin.this, Api_Con.class));
                                        interstitial.loadAd();
                                    }
                                });

                            }
                        };
                        // The 5000 ms delay keeps "Verifying..." on screen for five seconds before
                        // Api_Con opens.
                        handler.postDelayed(runnable, 5000);


                    } else {
                        Toast.makeText(NowPin.this, "Pin Code Incorrect.", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the field length after every change, including changes that are not six
                // characters long.
                Log.v("TAG", "afterTextChanged " + editText.length());

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onFinish cannot start NumberPhone after this screen is gone.
        countDownTimer.cancel();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Both ad objects are released here along with the screen.
        adView.destroy();
        interstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished. NumberPhone is started on top of
        // it.
        startActivity(new Intent(NowPin.this, NumberPhone.class));
    }
}
