/*
 * Builds whatever activity the manifest names as the launcher, then checks that a page button
 * leaves that menu open while the Κατηγορίες button closes it.
 */
package com.dorraro.asteia.asteiastatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartMenuActivityTest {
    @Test
    public void launcherOpensPagesAndCategories() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher's class is loaded by reflection from its name, so the test fails unless
        // that activity has the selida and katigories buttons.
        Activity menu = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        menu.findViewById(R.id.selida).performClick();
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(4, page.getExtras().getInt("key"));
        assertFalse(menu.isFinishing());

        menu.findViewById(R.id.katigories).performClick();
        // getNextStartedActivity removes each intent it returns, so this call sees the Katigorie
        // intent, not the page one.
        assertEquals(Katigorie.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.isFinishing());
    }
}
