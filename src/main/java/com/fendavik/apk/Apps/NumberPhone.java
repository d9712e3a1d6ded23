/*
 * Asks for a phone number and, if it passes a pattern check, makes a six-digit code from two
 * random three-digit halves. It posts that code in a local notification and then starts NowPin
 * with the number and the joined code as extras. An interstitial ad starts loading in onCreate and
 * is shown as soon as it loads. The code never leaves the device. NowPin only compares the typed
 * entry against the extra passed here.
 */
package com.fendavik.apk.Apps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

import java.security.SecureRandom;

public class NumberPhone extends AppCompatActivity {
    /**
     * Not used by the ad listener. The listener declares its own TAG field, which hides this one
     * inside its methods.
     */
    private final String TAG = NumberPhone.class.getSimpleName();
    Ad adfacebook;
    /**
     * Defines the creation of monetization advertisement interstitial.
     */
    InterstitialAd interstitial;
    /**
     * Defines the creation of monetization advertisement native.
     */
    private NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);

        AudienceNetworkAds.initialize(this);

        /**
         * Set up and load interstitial advertisement on this activity.
         */
        interstitial = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Shows the ad the moment it loads, the same as the other screens that use this
        // interstitial setup.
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

        interstitial.loadAd();
    }

    /**
     * The API 26 requirement comes from notificationDialog, which creates a NotificationChannel.
     * The annotation is a lint hint and does not block calls at runtime.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void verfiy_Number(View view) {

        // The code is kept in two halves so the notification can show them split by " - ", while
        // NowPin gets them joined. For example, "042" and "719" become "042719".
        String randomStr = randomDigits(3);
        String randomStr2 = randomDigits(3);

        EditText editText = findViewById(R.id.editText);
        String editTextValue = editText.getText().toString();

        // An optional '+' followed by 8 to 15 digits, with no spaces or dashes. "+12345678" passes
        // with eight digits, while "1234567" and "123 456 789" fail.
        String pattern = "^[+]?[0-9]{8,15}$";

        if (editTextValue.matches(pattern)) {
            // The notification is posted before NowPin starts, so the code is already in the shade
            // when the entry screen opens.
            notificationDialog(randomStr, randomStr2);

            Intent intent = new Intent(this, NowPin.class);
            // A leading '+' typed by the user is dropped, as NowPin shows the number after its own.
            intent.putExtra("Phone", editText.getText().toString().replaceFirst("^[+]", ""));
            intent.putExtra("PinCode", randomStr + randomStr2);
            startActivity(intent);
        } else {
            // On a failed match, nothing is posted and the two random halves are discarded.
            Toast.makeText(NumberPhone.this, "no phone number available", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    /**
     * Builds a string of `length` characters, each drawn uniformly from the ten digits. Leading
     * zeros are kept ("007"), and 0 gives an empty string.
     */
    public String randomDigits(int length) {
        StringBuilder builder = new StringBuilder();

        // A new SecureRandom is built on every call.
        SecureRandom rnd = new SecureRandom();

        String digits = "1234567890";

        for (int i = 0; i < length; i++) {
            // nextInt(10) picks an index from 0 to 9, so each digit has an equal chance, whatever
            // the order of the string.
            builder.append(digits.charAt(rnd.nextInt(digits.length())));
        }

        return builder.toString();
    }

    public void info_footer(View view) {
        Toast.makeText(this,"Please close App and open App again, \n and try again.",Toast.LENGTH_LONG).show();
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void notificationDialog(String randomStr, String randomStr2) {

        // The channel ID is fixed. Recreating a channel with an existing ID updates its name and
        // description but keeps the importance it was first created with.
        final String CHANNEL_ID = "tutorialspoint_01";
        final String CHANNEL_NAME = "fendavik Code";
        // The description repeats the code, so each call rewrites the channel description with the
        // newest pair.
        final String CHANNEL_DESCRIPTION = "<#> Your APK EDITOR code: " + randomStr + " - " + randomStr2 + "\n \n You can also tap on this \n link to verify your phone: \n v.apk.com/" + randomStr + randomStr2;
        // Highest importance, which lets the notification appear as a heads-up banner on API 26
        // and later.
        final int importance = NotificationManager.IMPORTANCE_MAX;

        NotificationManager notif = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. On older versions NotificationCompat ignores the
        // channel ID given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notif.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notify = new NotificationCompat.Builder(this, CHANNEL_ID);
        notify.setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("APKEditor")
                .setContentTitle("APKEditor")
                .setContentText("<#> Your APK EDITOR code: " + randomStr + " - " + randomStr2 + "\n \n You can also tap on this \n link to verify your phone: \n v.apk.com/" + randomStr + randomStr2)
                .setContentInfo("Information");
        // The fixed notification ID 1 makes each new code replace the previous notification
        // instead of adding another one.
        notif.notify(1, notify.build());

    }

    @Override
    protected void onDestroy() {
        interstitial.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back starts FMStart without calling super, so this activity stays in the back stack.
        startActivity(new Intent(NumberPhone.this, FMStart.class));
    }

}
