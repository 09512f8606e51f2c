/*
 * Checks the options screen opened from the main screen. The sound checkbox starts checked, and a
 * click stores false at once in the private preferences file. A second open then shows it
 * unchecked. Both the back button and the hardware back key must finish the screen with the fade
 * transition.
 */
package com.rendanix.android.animalpuzzlefree.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.rendanix.android.animalpuzzlefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

	/**
	 * Starts a new main screen on each call and builds the options activity from the intent its
	 * option button started, so each call gives a newly created screen.
	 */
	private static OptionActivity open() {
		MainActivity main = MainActivityTest.start();
		main.findViewById(R.id.button_option).performClick();
		return Robolectric.buildActivity(OptionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void soundOptionIsRestoredAndSaved() {
		OptionActivity activity = open();
		CheckBox sound = activity.findViewById(R.id.checkBoxSound);
		assertTrue(sound.isChecked());
		sound.performClick();
		// The read uses true as its default, so the assertion passes only if the click actually
		// stored false.
		assertFalse(activity.getSharedPreferences("MyPrefsFileAnimalPuzzleFree", Context.MODE_PRIVATE).getBoolean("sound", true));
		assertFalse(((CheckBox) open().findViewById(R.id.checkBoxSound)).isChecked());
	}

	@Test
	public void backButtonAndBackKeyReturnWithFade() {
		OptionActivity activity = open();
		activity.findViewById(R.id.option_button_back).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.common_alpha_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

		activity = open();
		// Only a key-down event is sent, so the test passes only if that event alone finishes the
		// activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.common_alpha_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}
}
