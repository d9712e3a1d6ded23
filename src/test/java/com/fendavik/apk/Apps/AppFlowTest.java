/*
 * Robolectric checks of the flow between screens: each test builds an activity, clicks a view or
 * presses back, and reads which activity was started next. nextScreen does that last step and is
 * shared with the other test classes. The ad test builds SecondActivity with the ad stubs and
 * expects one AdView in the banner container and a logged interstitial load failure, with the
 * screen still built.
 */
package com.fendavik.apk.Apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so a later call sees the next one
        // or null; with nothing started this line throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensFMStartWhoseButtonOpensNumberPhone() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher entry in the manifest, getLaunchIntentForPackage gives null and the
        // test fails here.
        assertEquals(FMStart.class.getName(), launch.getComponent().getClassName());

        FMStart start = Robolectric.buildActivity(FMStart.class, launch).setup().get();
        start.findViewById(R.id.start).performClick();
        assertEquals(NumberPhone.class.getName(), nextScreen(start));
    }

    @Test
    public void backGoesToThePreviousStep() {
        NumberPhone phone = Robolectric.buildActivity(NumberPhone.class).setup().get();
        // Back must start the previous screen explicitly: FMStart from NumberPhone, NumberPhone
        // from NowPin; a plain finish would start nothing and nextScreen would fail.
        phone.onBackPressed();
        assertEquals(FMStart.class.getName(), nextScreen(phone));

        NowPin pin = Robolectric.buildActivity(NowPin.class).setup().get();
        pin.onBackPressed();
        assertEquals(NumberPhone.class.getName(), nextScreen(pin));
    }

    @Test
    public void adsServeNothingAndTheScreenGoesOn() {
        SecondActivity topic = Robolectric.buildActivity(SecondActivity.class).setup().get();
        ViewGroup banner = topic.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load: ")));
    }
}
