/*
 * Checks Katigorie's two ways out: the Χριστούγεννα button starts HomeActivity with key 111 and
 * closes the category menu, and back starts StartMenuActivity and closes it too.
 */
package com.dorraro.asteia.asteiastatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KatigorieTest {
    @Test
    public void buttonOpensItsPageAndBackStartsTheMenu() {
        Katigorie menu = Robolectric.buildActivity(Katigorie.class).setup().get();
        Button xrist = (Button) menu.findViewById(R.id.Xrist);
        assertEquals("Χριστούγεννα", xrist.getText().toString());

        xrist.performClick();
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(111, page.getExtras().getInt("key"));
        assertTrue(menu.isFinishing());

        // A fresh instance is used because the first has already finished; no button is clicked,
        // so the only started activity is the one back asks for.
        Katigorie again = Robolectric.buildActivity(Katigorie.class).setup().get();
        again.onBackPressed();
        assertEquals(StartMenuActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
