package com.rendanix.android.animalpuzzlefree.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidPreferencesTest {

	@Test
	public void unsetKeysGiveTheirDefaultsAndWritesStoreAtOnce() {
		AndroidPreferences preferences = new AndroidPreferences(RuntimeEnvironment.getApplication()
				.getSharedPreferences("MyPrefsFileAnimalPuzzleFree", Context.MODE_PRIVATE));
		assertFalse(preferences.getBoolean("sound"));
		assertTrue(preferences.getBooleanInitTrue("sound"));
		assertEquals(0, preferences.getInt("level_two"));
		assertEquals(1, preferences.getInt("level_one", 1));

		preferences.setKey("sound", false);
		preferences.setKey("level_one", 3);
		AndroidPreferences again = new AndroidPreferences(RuntimeEnvironment.getApplication()
				.getSharedPreferences("MyPrefsFileAnimalPuzzleFree", Context.MODE_PRIVATE));
		assertFalse(again.getBooleanInitTrue("sound"));
		assertEquals(3, again.getInt("level_one", 1));
	}
}
