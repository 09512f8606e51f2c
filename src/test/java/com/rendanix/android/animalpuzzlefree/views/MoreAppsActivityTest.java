/*
 * Drives the more-apps screen as a user would. It opens the screen from the main screen's button,
 * clicks each store label and checks the store link each one starts, then leaves through the back
 * button.
 */
package com.rendanix.android.animalpuzzlefree.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.rendanix.android.animalpuzzlefree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsActivityTest {

	@Test
	public void labelsOpenStorePagesAndBackReturns() {
		MainActivity main = MainActivityTest.start();
		main.findViewById(R.id.button_more_apps).performClick();
		// The activity is built from the intent that the main screen's click started, so it runs
		// with the same action and extras as a real launch.
		MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		int[] labels = {R.id.more_apps_animal_sounds, R.id.more_apps_instru, R.id.more_apps_math, R.id.more_apps_croco};
		String[] apps = {"animalssounds", "musicinstrument", "mathforkids", "crocodileroulette"};
		for (int i = 0; i < labels.length; i++) {
			activity.findViewById(labels[i]).performClick();
			assertEquals("market://details?id=com.rendanix.android." + apps[i],
					shadowOf(activity).getNextStartedActivity().getDataString());
		}
		activity.findViewById(R.id.more_apps_back).performClick();
		assertTrue(activity.isFinishing());
		// Leaving must both finish the activity and request the alpha fade as the entering
		// animation.
		assertEquals(R.anim.common_alpha_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}
}
