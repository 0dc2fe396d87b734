/*
 * Exercises the rate prompt HomeActivity keeps in its rate_app preferences: each online launch
 * raises launch_count, the third asks, and Yes or No set dontshowagain, which stops both the count
 * and the prompt. Each test starts from a count of 0 because Robolectric gives it a fresh
 * application.
 */
package com.dorraro.asteia.asteiastatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateAppTest {
    /** Starts the page screen online, which counts one launch. */
    private static HomeActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("key", 1);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", 0);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The click does its work through the main looper, so it is idled before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thirdLaunchAsksAndYesOpensTheMarketAndEndsTheCounting() {
        launch();
        launch();
        // After two launches no dialog has been created yet, so the latest one is null.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        HomeActivity home = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Βαθμολόγησε", shadowOf(dialog).getTitle().toString());
        assertEquals(R.drawable.ic_launcher, home.getApplicationInfo().icon);

        click(AlertDialog.BUTTON_POSITIVE);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.dorraro.asteia.asteiastatus", market.getDataString());
        assertFalse(dialog.isShowing());

        // A fourth launch leaves the count at 3, and the latest dialog is still the one dismissed
        // on the third launch, so it is not showing.
        launch();
        assertEquals(3, prefs().getLong("launch_count", 0));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void laterAsksAgainAndNoEndsTheCounting() {
        launch();
        launch();
        launch();
        click(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Later only dismissed the prompt, so the fourth launch, with the count at 4, asks again.
        launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs().getBoolean("dontshowagain", false));

        // After No, a fifth launch leaves the count at 4 and shows nothing.
        launch();
        assertEquals(4, prefs().getLong("launch_count", 0));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void yesWithNothingToOpenTheMarketShowsTheToast() {
        // With activity checking on, starting an intent nothing resolves throws, so the market
        // link fails and the toast appears instead; dontshowagain is set even then.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launch();
        launch();
        launch();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You have pressed Rate Now button", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("dontshowagain", false));
    }
}
