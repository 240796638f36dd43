/*
 * Starts whatever activity the manifest marks as launcher, rather than Selection by class, so a
 * manifest change that moves the entry point fails here. It checks that the interstitial is loaded
 * at start-up, that both buttons are labelled, and that each one starts MainActivity with its own
 * "Selection" value.
 */
package com.welnofen.shahid.ArabicNames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @Test
    public void launcherShowsMaleAndFemaleAndOpensTheirLists() throws Exception {
        // The launcher class and its intent come from the package manager, as a real launch would
        // use.
        Activity start = Robolectric.buildActivity(StartApp.launcher(), StartApp.launchIntent()).setup().get();
        assertTrue(NamesTest.interstitial().isLoaded());

        Button male = start.findViewById(R.id.btn_male);
        Button female = start.findViewById(R.id.btn_female);
        assertEquals("Male", male.getText().toString());
        assertEquals("Female", female.getText().toString());

        male.performClick();
        // The intent is consumed here, so the next call sees the female click's intent.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("male", next.getStringExtra("Selection"));
        female.performClick();
        assertEquals("female", shadowOf(start).getNextStartedActivity().getStringExtra("Selection"));
    }
}
