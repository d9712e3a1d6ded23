/*
 * Fills a list with one string-array resource, chosen by the "Country" extra. The extra becomes
 * the toolbar title. That title is then compared, ignoring case, with a fixed chain of headings,
 * and the array of the first heading that matches goes to MyAdapter. A banner and an interstitial
 * load in onCreate, and the interstitial is shown as soon as it loads. displayInterstitial shows
 * it on demand, but only once loading has finished.
 */
package com.fendavik.apk.Apps;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class SecondActivity extends AppCompatActivity {
    Toolbar mToolbar;
    /**
     * Stays null unless one of the headings in onCreate matches the title.
     */
    String[] items;
    ListView list;
    private com.facebook.ads.AdView adView;

    Ad adfacebook;

    /**
     * Defines the creation of monetization advertisement interstitial.
     */
    InterstitialAd interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        AudienceNetworkAds.initialize(this);

        // Fixed 50dp banner placed in banner_container, the same setup as in NowPin.
        adView = new com.facebook.ads.AdView(this, "YOUR_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        /**
         * Set up and load interstitial advertisement on this activity.
         */
        interstitial = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // With this listener the ad is shown as soon as it loads, without any call to
        // displayInterstitial.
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

        // Loading starts before the list is built, so the ad can appear over the list as it fills.
        interstitial.loadAd();

        Resources res = this.getResources();
        mToolbar = findViewById(R.id.toolbar1);
        list = findViewById(R.id.listView1);

        // Without extras, the toolbar title and the list adapter are never set.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // The title set here is read back from the toolbar in every comparison below, so the
            // extra is what is being matched.
            mToolbar.setTitle(extras.getString("Country"));


            // equalsIgnoreCase means "introdution to apk editor" in any letter case still selects
            // this branch. Branches are tried in order and the first match wins.
            if (mToolbar.getTitle().toString().equalsIgnoreCase("Introdution to APK Editor")) {

                // The pairing between heading and array comes only from these branches. The array
                // names do not follow the heading text. For example, this heading loads the Funny
                // array.
                items = res.getStringArray(R.array.Funny);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Features Of APK Editor")) {

                items = res.getStringArray(R.array.Crazy);

            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("APK Editor for Android")) {

                items = res.getStringArray(R.array.Romantic);

            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("How To use APK Editor")) {

                items = res.getStringArray(R.array.Angry);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Installing Apk Editor")) {

                items = res.getStringArray(R.array.Cool);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Move apps to SD Card (APK editor pro version)")) {

                items = res.getStringArray(R.array.Emotional);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Remove Unwanted Permissions")) {

                items = res.getStringArray(R.array.Love);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Single Status")) {

                // The headings from here on end in " Status", apart from the last one. Each loads
                // the array whose name matches the word before " Status".
                items = res.getStringArray(R.array.Single);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Wise Status")) {

                items = res.getStringArray(R.array.Wise);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Kids Status")) {

                items = res.getStringArray(R.array.Kids);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Attitude Status")) {

                items = res.getStringArray(R.array.Attitude);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("BreakUp Status")) {

                items = res.getStringArray(R.array.BreakUp);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Birthday Status")) {

                items = res.getStringArray(R.array.Birthday);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Relationship Status")) {

                items = res.getStringArray(R.array.Relationship);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Anniversary Status")) {

                items = res.getStringArray(R.array.Anniversary);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Busy Status")) {

                items = res.getStringArray(R.array.Busy);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Friendship Status")) {

                items = res.getStringArray(R.array.Friendship);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Heart Break Status")) {

                items = res.getStringArray(R.array.Heart_Break);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Beautiful Status")) {

                items = res.getStringArray(R.array.Beautiful);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Faith Status")) {

                items = res.getStringArray(R.array.Faith);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Hott Status")) {

                // The heading must be spelled "Hott Status", with a double 't', to match.
                items = res.getStringArray(R.array.Hott);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Lazy Status")) {

                items = res.getStringArray(R.array.Lazy);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Sorry Status")) {

                items = res.getStringArray(R.array.Sorry);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Sad Status")) {

                items = res.getStringArray(R.array.Sad);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Alone Status")) {

                items = res.getStringArray(R.array.Alone);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("School Status")) {

                items = res.getStringArray(R.array.School);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Success Status")) {

                items = res.getStringArray(R.array.Success);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Sick Status")) {

                items = res.getStringArray(R.array.Sick);
            } else if (mToolbar.getTitle().toString().equalsIgnoreCase("Mod Apps and Games")) {

                // The last heading in the chain. Its array name, Insult, does not match the
                // heading text.
                items = res.getStringArray(R.array.Insult);
            }


            // If no title matched, items is still null when it reaches MyAdapter.
            list.setAdapter(new MyAdapter(this, items));

        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the interstitial created in onCreate.
        adView.destroy();
        interstitial.destroy();
        super.onDestroy();
    }

    /**
     * Shows the interstitial advertisement if it has finished loading.
     */
    public void displayInterstitial() {
        // isAdLoaded guards against calling show before a load has finished. If the listener has
        // already shown the ad, this may show it again.
        if (interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }

}
