/*
 * Drives the phone and code screens through Robolectric: NumberPhone is given a typed number,
 * NowPin is built with fixed Phone and PinCode extras, and time moves only when the main looper is
 * idled, so delayed steps are reached on demand. The tests fix the contract: a valid number posts
 * notification 1 on channel tutorialspoint_01 whose text shows the code as two three-digit halves,
 * and NowPin receives the number without its plus and the halves joined. Refused numbers only
 * toast; the right code starts Api_Con after five seconds; a waiting NowPin goes back to
 * NumberPhone after 150 seconds.
 */
package com.fendavik.apk.Apps;

import static com.fendavik.apk.Apps.AppFlowTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class PhoneCheckTest {

    private static NowPin openNowPin() {
        // The extras have the shape NumberPhone sends: the number without its plus, and a
        // six-digit PinCode that the right-code test later types back.
        Intent intent = new Intent().putExtra("Phone", "4915112345678").putExtra("PinCode", "482913");
        return Robolectric.buildActivity(NowPin.class, intent).setup().get();
    }

    private static void idle(int seconds) {
        // idleFor moves the fake clock forward and runs every task posted to the main looper that
        // falls due in that span; delayed posts and timers never run otherwise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void validNumberPostsTheCodeAndOpensNowPin() {
        NumberPhone phone = Robolectric.buildActivity(NumberPhone.class).setup().get();
        ((EditText) phone.findViewById(R.id.editText)).setText("+4915112345678");
        phone.findViewById(R.id.verify).performClick();

        NotificationManager manager = phone.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("tutorialspoint_01", notification.getChannelId());
        // The code is read from the notification, since the test cannot know it beforehand: text
        // holding "482 - 913" gives groups 482 and 913, so PinCode must be "482913".
        Matcher code = Pattern.compile("(\\d{3}) - (\\d{3})")
                .matcher(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(code.find());

        Intent next = shadowOf(phone).getNextStartedActivity();
        assertEquals(NowPin.class.getName(), next.getComponent().getClassName());
        // The leading plus is gone: "+4915112345678" is passed on as "4915112345678".
        assertEquals("4915112345678", next.getStringExtra("Phone"));
        assertEquals(code.group(1) + code.group(2), next.getStringExtra("PinCode"));
    }

    @Test
    public void invalidNumbersAreRefused() {
        NumberPhone phone = Robolectric.buildActivity(NumberPhone.class).setup().get();
        // One has no leading plus, the other has a space inside; the toast is checked inside the
        // loop so each number is held to its own refusal.
        for (String number : new String[]{"1234567", "+49 151123456"}) {
            ((EditText) phone.findViewById(R.id.editText)).setText(number);
            phone.findViewById(R.id.verify).performClick();
            assertEquals("no phone number available", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(phone).getNextStartedActivity());
        assertTrue(shadowOf(phone.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void footerShowsHelp() {
        NumberPhone phone = Robolectric.buildActivity(NumberPhone.class).setup().get();
        phone.findViewById(R.id.footer).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please close App and open App again, "));
    }

    @Test
    public void rightCodeVerifiesAndOpensTopicsAfterFiveSeconds() {
        NowPin pin = openNowPin();
        assertEquals("Verify +4915112345678", ((TextView) pin.findViewById(R.id.titlePin)).getText().toString());
        assertTrue(((TextView) pin.findViewById(R.id.textView4)).getText().toString().contains("+4915112345678"));
        EditText code = pin.findViewById(R.id.editText);

        // Five digits must give neither toast nor dialog; six wrong digits give the incorrect
        // toast and still no dialog; only the right six open the progress dialog.
        code.setText("48291");
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        code.setText("999999");
        assertEquals("Pin Code Incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        code.setText("482913");
        assertEquals("Verifying...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        // Nothing starts at four seconds and Api_Con starts at five; the further 150 seconds show
        // that the timeout back to NumberPhone no longer fires after success.
        idle(4);
        assertNull(shadowOf(pin).getNextStartedActivity());
        idle(1);
        assertEquals(Api_Con.class.getName(), nextScreen(pin));
        idle(150);
        assertNull(shadowOf(pin).getNextStartedActivity());
    }

    @Test
    public void codeTimesOutAfter150Seconds() {
        NowPin pin = openNowPin();
        idle(5);
        String countdown = ((TextView) pin.findViewById(R.id.textView8)).getText().toString();
        // After five of 150 seconds the label should read about 145s; the pattern accepts 140s to
        // 145s so a tick that rounds down or runs late still passes, and textView9 must show the
        // same text.
        assertTrue(countdown, countdown.matches("14[0-5]s"));
        assertEquals(countdown, ((TextView) pin.findViewById(R.id.textView9)).getText().toString());
        // 5 + 144 = 149 seconds: still no screen change; one more second reaches 150 and NowPin
        // starts NumberPhone.
        idle(144);
        assertNull(shadowOf(pin).getNextStartedActivity());
        idle(1);
        assertEquals(NumberPhone.class.getName(), nextScreen(pin));
    }
}
